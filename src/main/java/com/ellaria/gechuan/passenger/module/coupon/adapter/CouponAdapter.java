/*
 * Fills one item_coupon row per CouponVO: the amount and its unit depend on the coupon type, and
 * the rule and city lines are built from the threshold, cap and city fields. The adapter starts
 * with an empty list and gets its rows later through the base adapter.
 */
package com.ellaria.gechuan.passenger.module.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 优惠券适配器
 */
public class CouponAdapter extends SingleLayoutAdapter<CouponVO> {

    public CouponAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_coupon);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int type, CouponVO couponVO) {
        // Type 1 shows the amount with one decimal, so a money of 10 reads 10.0 with the yuan
        // unit. Type 2 shows getDiscountStr with the discount unit. Any other type sets neither
        // view.
        if (couponVO.getType()==1){
            holder.setText(R.id.tv_money,String.format(Locale.CHINA,"%.01f", couponVO.getMoney()));
            holder.setText(R.id.tv_type,context.getString(R.string.yuan));
        }else if (couponVO.getType()==2){
            holder.setText(R.id.tv_money,couponVO.getDiscountStr());
            holder.setText(R.id.tv_type,context.getString(R.string.discount));
        }
        holder.setText(R.id.tv_title,couponVO.getName());
        holder.setText(R.id.tv_time,couponVO.getAliveTime());
        String rule;
        // Threshold and cap are tested only against null, so a value of 0 still counts as set. For
        // example, astrict 50 with cap 10 gives 满50元使用，最高抵扣10元.
        if (couponVO.getAstrict()==null&&couponVO.getHighestMoney()==null){
            rule = "无门槛";
        }else if (couponVO.getAstrict()!=null&&couponVO.getHighestMoney()==null){
            rule = "满"+couponVO.getAstrict()+"元使用";
        }else if (couponVO.getAstrict()==null&&couponVO.getHighestMoney()!=null){
            common.util.log.Logger.error(JSON.toJSONString(couponVO.getHighestMoney()));
            rule = "最高抵扣"+couponVO.getHighestMoney()+"元";
        }else {
            rule = "满"+couponVO.getAstrict()+"元使用，最高抵扣"+couponVO.getHighestMoney()+"元";
        }
        holder.setText(R.id.tv_rule,rule);
        holder.setText(R.id.tv_city, TextUtils.isEmpty(couponVO.getCityNames())?"全国通用":"限"+couponVO.getCityNames()+"使用");
    }
}

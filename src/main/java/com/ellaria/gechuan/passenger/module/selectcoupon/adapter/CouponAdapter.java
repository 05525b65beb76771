/*
 * Binds one coupon per row of the item_coupon layout. The amount and unit label depend on the
 * coupon type, and the usage-rule and city lines are built from whichever optional fields are
 * present. The check box state is read from the item itself, so selection lives in the CouponVO
 * list, not in the adapter.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;
import java.util.Locale;

public class CouponAdapter extends SingleLayoutAdapter<CouponVO> {

    public CouponAdapter(Context context) {
        // Starts with an empty list; rows appear once data is supplied through the base adapter.
        super(context, new ArrayList(), R.layout.item_coupon);
    }

    @Override
    public void onBind(RecyclerHolder helper, int position, int itemViewType, CouponVO item) {
        if (item.getType() == 1) {
            // Type 1 is a fixed amount shown with one decimal place, e.g. money 5 becomes "5.0"
            // followed by the yuan label.
            helper.setText(R.id.tv_money, String.format(Locale.CHINA, "%.01f", item.getMoney()));
            helper.setText(R.id.tv_type, context.getString(R.string.yuan));
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_money, item.getDiscountStr());
            helper.setText(R.id.tv_type, context.getString(R.string.discount));
        }

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, item.getAliveTime());
        String condition;
        // Four cases depend on which of astrict and highestMoney is null. E.g. astrict 50 with no
        // highestMoney gives only the spend-50 rule, while both set joins both phrases.
        if (item.getAstrict() == null && item.getHighestMoney() == null) {
            condition = "无门槛";
        } else {
            if (item.getAstrict() != null && item.getHighestMoney() == null) {
                condition = "满" + item.getAstrict() + "元使用";
            } else if (item.getAstrict() == null && item.getHighestMoney() != null) {
                condition = "最高抵扣" + item.getHighestMoney() + "元";
            } else {
                condition = "满" + item.getAstrict() + "元使用，最高抵扣" + item.getHighestMoney() + "元";
            }
        }
        helper.setText(R.id.tv_rule, condition);
        String city;
        // A null or empty cityNames means the coupon is usable nationwide.
        if (TextUtils.isEmpty(item.getCityNames())) {
            city = "全国通用";
        } else {
            city = "限" + item.getCityNames() + "使用";
        }
        helper.setText(R.id.tv_city, city);

        CheckBox checkBox = (CheckBox) helper.getView(R.id.check_coupon);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(item.isSelected());
    }
}

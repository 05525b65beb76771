package com.ellaria.gechuan.passenger.module.costdetail.adapter;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.CostItemsVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

/**
 * Starts with an empty list and inflates R.layout.item_cost per row.
 */
public class CostItemAdapter extends f_2<CostItemsVO> {

    public CostItemAdapter(Context mContext) {
        super(mContext,new ArrayList<>() , R.layout.item_cost);
    }

    @Override
    public void b(i_2 holder, int position, int viewtype, CostItemsVO model) {
        holder.S(R.id.tv_name, model.getItem());
        // The amount is the cost followed by the R.string.yuan text, so a cost of 12.5 shows
        // "12.5" and then that suffix.
        holder.S(R.id.tv_money, model.getCost() + c_3.getResources().getString(R.string.yuan));
        // A null getColored() counts as false, and colored wins over deductible.
        if (model.getColored() != null && model.getColored()) {
            holder.T(R.id.tv_name, c_3.getResources().getColor(R.color.aid_hint));
            holder.T(R.id.tv_money, c_3.getResources().getColor(R.color.aid_hint));
        }else if(model.isDeductible()){
            holder.T(R.id.tv_name, c_3.getResources().getColor(R.color.aid_minor));
            holder.T(R.id.tv_money, c_3.getResources().getColor(R.color.aid_minor));
        }
    }

}

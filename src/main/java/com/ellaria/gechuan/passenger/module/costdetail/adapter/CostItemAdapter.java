/*
 * Shows one cost line per CostItemsVO in the item_cost layout: the item name, and the cost
 * followed by the yuan string resource. The list starts empty, and each row's text colour is
 * picked from two flags.
 */
package com.ellaria.gechuan.passenger.module.costdetail.adapter;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.CostItemsVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class CostItemAdapter extends SingleLayoutAdapter<CostItemsVO> {

    public CostItemAdapter(Context mContext) {
        super(mContext,new ArrayList<>() , R.layout.item_cost);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int viewtype, CostItemsVO model) {
        holder.setText(R.id.tv_name, model.getItem());
        // The cost is joined as text, so a cost of 12.5 shows as "12.5" directly followed by the
        // yuan string.
        holder.setText(R.id.tv_money, model.getCost() + context.getResources().getString(R.string.yuan));
        // getColored is a Boolean that may be null, and the null check keeps unboxing from
        // throwing; when both flags hold, colored wins and aid_hint is used.
        if (model.getColored() != null && model.getColored()) {
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.aid_hint));
            holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.aid_hint));
        }else if(model.isDeductible()){
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.aid_minor));
            holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.aid_minor));
        }
    }

}

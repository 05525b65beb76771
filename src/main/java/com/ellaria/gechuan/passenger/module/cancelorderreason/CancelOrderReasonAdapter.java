/*
 * Binds each TagVO to one row of item_cancel_order_reason, showing its name and a check or round
 * checkbox icon by its selected flag; the list starts empty and the fragment fills it later.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class CancelOrderReasonAdapter extends SingleLayoutAdapter<TagVO> {

    public CancelOrderReasonAdapter(Context context) {
        super(context, new ArrayList<TagVO>(), R.layout.item_cancel_order_reason);
    }

    /**
     * Runs for each row as it is bound, so the icon follows whatever isSelected returns at that
     * moment; the fragment changes the flags and then redraws.
     */
    @Override
    public void onBind(RecyclerHolder holder, int position, int viewType, TagVO data) {
        holder.setText(R.id.tv_cancel_order_info, data.getTagName());
        holder.setImageResource(R.id.iv_cancel_order_icon, data.isSelected() ? R.drawable.check : R.drawable.checkbox_round);
    }
}

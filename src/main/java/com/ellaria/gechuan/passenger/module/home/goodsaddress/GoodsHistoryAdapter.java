/*
 * Binds each saved history entry to one row of item_goods_history, starting from an empty list.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import android.content.Context;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.data.entity.GoodsHistoryEntity;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class GoodsHistoryAdapter extends SingleLayoutAdapter<GoodsHistoryEntity> {
    /**
     * These hold the views of whichever row was bound last; each onBind reassigns them.
     */
    TextView addressTextView;
    TextView userTextView;

    public GoodsHistoryAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_goods_history);
    }

    @Override
    public void onBind(RecyclerHolder helper, int layoutPosition, int itemViewType, GoodsHistoryEntity item) {
        addressTextView = (TextView) helper.getView(R.id.tv_address);
        userTextView = (TextView) helper.getView(R.id.tv_user);
        // Type 1 entries show their address title and all others show the line name.
        if (item.getLineVO().getType() == 1) {
            addressTextView.setText(item.getAddressVO().getTitle());
        } else {
            addressTextView.setText(item.getLineVO().getName());
        }
        // Name and mobile are joined by one space; for example, name "A" and mobile "123" show as
        // "A 123".
        userTextView.setText(String.format("%s %s", item.getUserVO().getName(), item.getUserVO().getMobile()));
    }
}

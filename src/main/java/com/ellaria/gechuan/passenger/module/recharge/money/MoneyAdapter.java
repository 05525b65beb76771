/*
 * Binds each MoneyVO into an item_money row. The row shows the amount in yuan, copies the item's
 * selected flag onto the row and its two text views, and shows a gift line only when the gift is
 * nonzero.
 */
package com.ellaria.gechuan.passenger.module.recharge.money;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.MoneyVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class MoneyAdapter extends SingleLayoutAdapter<MoneyVO> {

    public MoneyAdapter(Context context) {
        // Starts with an empty list, so no rows appear until items are added.
        super(context, new ArrayList<>(), R.layout.item_money);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int itemType, MoneyVO data) {
        LinearLayout ll_money = (LinearLayout) holder.getView(R.id.ll_money);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        TextView tv_gift = (TextView) holder.getView(R.id.tv_gift);
        holder.setText(R.id.tv_money, data.getMoneyStr() + context.getString(R.string.yuan));
        // Both branches set the selected state explicitly because rows are recycled; setting only
        // true would leave a reused row highlighted.
        if (data.isSelected()) {
            ll_money.setSelected(true);
            tv_money.setSelected(true);
            tv_gift.setSelected(true);
        } else {
            ll_money.setSelected(false);
            tv_money.setSelected(false);
            tv_gift.setSelected(false);
        }

        // A gift of 0 hides the line instead of showing a zero amount; any other value, including
        // a negative one, shows it.
        if (data.getGift() != 0) {
            holder.setVisibility(R.id.tv_gift, View.VISIBLE);
            holder.setText(R.id.tv_gift, context.getString(R.string.giving) + data.getGiftStr() + context.getString(R.string.yuan));
        } else {
            holder.setVisibility(R.id.tv_gift, View.GONE);
        }

    }

}

package com.ellaria.gechuan.passenger.module.recharge.money;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.MoneyVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

/**
 * Adapter for the recharge amount rows; it starts with an empty list and every row inflates
 * R.layout.item_money.
 */
public class MoneyAdapter extends f_2<MoneyVO> {

    public MoneyAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_money);
    }

    @Override
    public void b(i_2 holder, int position, int itemType, MoneyVO data) {
        LinearLayout ll_money = (LinearLayout) holder.N(R.id.ll_money);
        TextView tv_money = (TextView) holder.N(R.id.tv_money);
        TextView tv_gift = (TextView) holder.N(R.id.tv_gift);
        holder.S(R.id.tv_money, data.getMoneyStr() + c_3.getString(R.string.yuan));
        // Both branches set all three views, so a row never keeps the selected state of an item it
        // showed before.
        if (data.isSelected()) {
            ll_money.setSelected(true);
            tv_money.setSelected(true);
            tv_gift.setSelected(true);
        } else {
            ll_money.setSelected(false);
            tv_money.setSelected(false);
            tv_gift.setSelected(false);
        }

        // Any nonzero gift, negative included, shows the gift text; only zero hides it.
        if (data.getGift() != 0) {
            holder.U(R.id.tv_gift, View.VISIBLE);
            holder.S(R.id.tv_gift, c_3.getString(R.string.giving) + data.getGiftStr() + c_3.getString(R.string.yuan));
        } else {
            holder.U(R.id.tv_gift, View.GONE);
        }

    }

}

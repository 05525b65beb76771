/*
 * Binds passenger items into the single item_pass row layout, starting from an empty ArrayList
 * handed to the base adapter.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class PassengerAdapter extends SingleLayoutAdapter<PassengerVO> {

  public PassengerAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_pass);
  }

  @Override
  public void onBind(RecyclerHolder helper, int itemViewType, int position, PassengerVO item) {
    // Row 0 always shows the passenger_oneself string instead of that item's name, whatever the
    // item holds.
    helper.setText(R.id.tv_name, position == 0 ? context.getString(R.string.passenger_oneself) : item.getName());
    helper.setText(R.id.tv_phone, item.getMobile());
    // The divider shows on every row but the last; with 3 items, rows 0 and 1 show it and row 2
    // hides it.
    helper.setVisibility(R.id.line, position != data.size() - 1 ? View.VISIBLE : View.GONE);
  }
}

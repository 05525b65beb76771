package com.ellaria.gechuan.passenger.module.passenger;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

public class PassengerAdapter extends f_2<PassengerVO> {

  public PassengerAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_pass);
  }

  @Override
  public void b(i_2 helper, int itemViewType, int position, PassengerVO item) {
    // Row 0 always shows the passenger_oneself label instead of the item's name.
    helper.S(R.id.tv_name, position == 0 ? c_3.getString(R.string.passenger_oneself) : item.getName());
    helper.S(R.id.tv_phone, item.getMobile());
    // Divider hidden only on the final row, so a single-item list shows none.
    helper.U(R.id.line, position != d.size() - 1 ? View.VISIBLE : View.GONE);
  }
}

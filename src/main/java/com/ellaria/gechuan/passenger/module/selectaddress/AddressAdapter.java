package com.ellaria.gechuan.passenger.module.selectaddress;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

/**
 * List adapter for address rows. It starts with an empty list and uses item_select_address for
 * each row.
 */
public class AddressAdapter extends f_2<AddressVO> {
    public AddressAdapter(Context context) {
        super(context, new ArrayList<AddressVO>(), R.layout.item_select_address);
    }

    @Override
    public void b(i_2 holder, int layoutId, int position, AddressVO item) {
        holder.S(R.id.tv_title, item.getTitle());
        holder.S(R.id.tv_address, item.getAddress());
        // The divider is hidden on the row at d.size() - 1, for example position 4 when there are
        // 5 rows, and shown on the rest.
        holder.U(R.id.divide_line, position==d.size()-1?View.GONE:
                View.VISIBLE);
    }
}

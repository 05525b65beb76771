package com.ellaria.gechuan.passenger.module.selectaddress;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

/**
 * List adapter for address rows. It starts with an empty list and uses item_select_address for
 * each row.
 */
public class AddressAdapter extends SingleLayoutAdapter<AddressVO> {
    public AddressAdapter(Context context) {
        super(context, new ArrayList<AddressVO>(), R.layout.item_select_address);
    }

    @Override
    public void onBind(RecyclerHolder holder, int layoutId, int position, AddressVO item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_address, item.getAddress());
        // The divider is hidden on the row at data.size() - 1, for example position 4 when there are
        // 5 rows, and shown on the rest.
        holder.setVisibility(R.id.divide_line, position==data.size()-1?View.GONE:
                View.VISIBLE);
    }
}

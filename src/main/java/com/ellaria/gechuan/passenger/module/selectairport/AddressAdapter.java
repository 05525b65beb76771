/*
 * Shows AddressVO items in a RecyclerView, one item_select_address row each, with the title in
 * tv_title and the address text in tv_address.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;

import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class AddressAdapter extends recycler.adapter.SingleLayoutAdapter<AddressVO> {

    public AddressAdapter(Context context) {
        // Starts with an empty list; rows appear only once items are put in through the base
        // adapter, as the fragment does with replaceAll.
        super(context, new ArrayList<>(), R.layout.item_select_address);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int realPosition, AddressVO addressVO) {
        holder.setText(R.id.tv_title, addressVO.getTitle());
        // City, county and address are joined with no separator, so parts X, Y and Z show as XYZ;
        // a null part shows as the text null.
        holder.setText(R.id.tv_address,
                addressVO.getCity() +
                        addressVO.getCounty() +
                        addressVO.getAddress());
        // Only the row whose realPosition equals data.size() - 1 hides the divider. Every other row
        // shows it.
        holder.setVisibility(R.id.divide_line, realPosition == data.size() - 1 ? View.GONE : View.VISIBLE);
    }
}

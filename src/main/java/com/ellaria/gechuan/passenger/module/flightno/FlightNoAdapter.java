/*
 * Shows each flight number as one row of item_flight_number, starting from an empty list and using
 * one layout for every row.
 */
package com.ellaria.gechuan.passenger.module.flightno;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.FlightNoVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class FlightNoAdapter extends SingleLayoutAdapter<FlightNoVO> {

    public FlightNoAdapter(Context context) {
       super(context,new ArrayList<>(),R.layout.item_flight_number);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int type, FlightNoVO item) {
        // Only the number is shown; a FlightNoVO whose number is null leaves the row's text empty.
        holder.setText(R.id.tv_flight_number,item.getNumber());
    }
}

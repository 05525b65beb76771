package com.ellaria.gechuan.passenger.module.flightno;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.FlightNoVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

/**
 * Starts empty; each row shows the flight number text exactly as stored.
 */
public class FlightNoAdapter extends f_2<FlightNoVO> {

    public FlightNoAdapter(Context context) {
       super(context,new ArrayList<>(),R.layout.item_flight_number);
    }

    @Override
    public void b(i_2 holder, int position, int type, FlightNoVO item) {
        holder.S(R.id.tv_flight_number,item.getNumber());
    }
}

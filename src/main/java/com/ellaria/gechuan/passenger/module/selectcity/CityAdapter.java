/*
 * Adapter for the open-city list: one item layout, item_open_city, starting from an empty list
 * that the screen fills later, with each city's name bound into tv_city_name.
 */
package com.ellaria.gechuan.passenger.module.selectcity;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class CityAdapter extends SingleLayoutAdapter<ResourcesEntity> {

    public CityAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_open_city);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int type, ResourcesEntity city) {
        holder.setText(R.id.tv_city_name, city.getName());
    }
}

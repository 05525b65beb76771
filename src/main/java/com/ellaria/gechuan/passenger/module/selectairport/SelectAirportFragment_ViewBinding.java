/*
 * Binds SelectAirportFragment's view fields to views found in an inflated layout and sends clicks
 * on the city label and the cancel button to its onClick. unbind() reverses all of it.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SelectAirportFragment_ViewBinding implements Unbinder {
  private SelectAirportFragment target;

  private View viewSelectAirportCity;

  private View viewCancel;

  public SelectAirportFragment_ViewBinding(final SelectAirportFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from source or the
    // view has the wrong type, and names the field in the message.
    target.mImgAirportIcon = Utils.findRequiredViewAsType(source, R.id.img_airport_icon, "field 'mImgAirportIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_airport_city, "field 'mTvSelectAirportCity' and method 'onClick'");
    target.mTvSelectAirportCity = Utils.castView(view, R.id.tv_select_airport_city, "field 'mTvSelectAirportCity'", TextView.class);
    // Kept so that unbind() can remove the listener later.
    viewSelectAirportCity = view;
    // The debouncing listener drops a click that comes right after another accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvAirport = Utils.findRequiredViewAsType(source, R.id.rv_airport, "field 'mRvAirport'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // tv_cancel has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAirportFragment target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirportIcon = null;
    target.mTvSelectAirportCity = null;
    target.mRvAirport = null;
    target.mTvEmpty = null;

    viewSelectAirportCity.setOnClickListener(null);
    viewSelectAirportCity = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}

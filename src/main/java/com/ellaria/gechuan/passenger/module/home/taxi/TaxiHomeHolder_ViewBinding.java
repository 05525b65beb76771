/*
 * Connects a TaxiHomeHolder to its layout. Its text, layout, tab and icon fields are looked up by
 * id under the source view. Clicks on the origin address, destination address, locate icon and
 * time frame all go to the holder's onClickHome, which tells them apart by the view passed in.
 * Each required lookup throws when the id is absent or the view is of another class, and the
 * quoted string names the field or method in that message. unbind undoes both the field and the
 * listener bindings.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.ellaria.gechuan.passenger.R;

public class TaxiHomeHolder_ViewBinding implements Unbinder {
  private TaxiHomeHolder target;

  /**
   * Kept so that unbind can detach the click listeners; the holder's own fields are cleared
   * separately.
   */
  private View viewOriginAddress;

  private View viewDestAddress;

  private View viewLocate;

  private View viewHomeTime;

  public TaxiHomeHolder_ViewBinding(final TaxiHomeHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
    target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
    viewOriginAddress = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
    target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
    viewDestAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    target.mLlTaxiHomeAddressLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_address_lay, "field 'mLlTaxiHomeAddressLay'", LinearLayout.class);
    target.mTlTaxiHomeBookingTab = Utils.findRequiredViewAsType(source, R.id.tl_taxi_home_booking_tab, "field 'mTlTaxiHomeBookingTab'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate' and method 'onClickHome'");
    target.mIvTaxiHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate'", ImageView.class);
    viewLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    target.mLLTaxiHomeTimeLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_time_lay, "field 'mLLTaxiHomeTimeLay'", LinearLayout.class);
    // This frame has no holder field, so viewHomeTime is the only reference kept to it here.
    view = Utils.findRequiredView(source, R.id.fl_home_time, "method 'onClickHome'");
    viewHomeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaxiHomeHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTaxiHomeTime = null;
    target.mTvTaxiHomeOriginAddress = null;
    target.mTvTaxiHomeDestAddress = null;
    target.mLlTaxiHomeAddressLay = null;
    target.mTlTaxiHomeBookingTab = null;
    target.mIvTaxiHomeLocate = null;
    target.mLLTaxiHomeTimeLay = null;

    // Detaching the listeners stops the views from keeping the holder reachable after unbind.
    viewOriginAddress.setOnClickListener(null);
    viewOriginAddress = null;
    viewDestAddress.setOnClickListener(null);
    viewDestAddress = null;
    viewLocate.setOnClickListener(null);
    viewLocate = null;
    viewHomeTime.setOnClickListener(null);
    viewHomeTime = null;
  }
}

/*
 * Connects SpecialBookingHolder to its layout. The constructor finds four required views by id,
 * casts them and stores them in the holder's fields. It also gives the three tappable views a
 * click listener that forwards to onClickHome. unbind reverses this and can run once: it clears
 * the fields and listeners so the holder no longer refers to the views.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SpecialBookingHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null value is how a second unbind is detected.
   */
  private SpecialBookingHolder target;

  private View homeTimeView;

  private View originAddressView;

  private View destAddressView;

  public SpecialBookingHolder_ViewBinding(final SpecialBookingHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string goes into
    // the error message. castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_home_time, "field 'mLlHomeTime' and method 'onClickHome'");
    target.mLlHomeTime = Utils.castView(view, R.id.ll_home_time, "field 'mLlHomeTime'", LinearLayout.class);
    homeTimeView = view;
    // The debouncing listener from the binding library filters rapid repeated clicks before
    // calling doClick, which passes the tapped view to onClickHome.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    // The time text view is bound only as a field and gets no click handler.
    target.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
    target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
    originAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
    target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
    destAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialBookingHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHomeTime = null;
    target.mTvTaxiHomeTime = null;
    target.mTvTaxiHomeOriginAddress = null;
    target.mTvTaxiHomeDestAddress = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which refer
    // to the holder.
    homeTimeView.setOnClickListener(null);
    homeTimeView = null;
    originAddressView.setOnClickListener(null);
    originAddressView = null;
    destAddressView.setOnClickListener(null);
    destAddressView = null;
  }
}

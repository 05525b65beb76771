/*
 * Binds CarpoolHomeHolder's annotated fields to views found under source, routes the six clickable
 * views to onClickHome, and undoes all of it in unbind. Each required lookup throws if its id is
 * missing, with a message naming the field or method. Clickable views are kept in fields of their
 * own, so their listeners can still be detached after the holder's fields are nulled. unbind may
 * run only once.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ellaria.gechuan.passenger.R;

public class CarpoolHomeHolder_ViewBinding implements Unbinder {
  private CarpoolHomeHolder holder;

  private View originAreaView;

  private View originAddressView;

  private View destAreaView;

  private View destAddressView;

  /**
   * locateView and serviceView have no holder field; these references exist only so unbind can
   * detach their listeners.
   */
  private View locateView;

  private View serviceView;

  public CarpoolHomeHolder_ViewBinding(final CarpoolHomeHolder holder, View source) {
    this.holder = holder;

    View view;
    // castView fails, naming the quoted field, if the found view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_origin_area, "field 'mTvOriginArea' and method 'onClickHome'");
    holder.mTvOriginArea = Utils.castView(view, R.id.tv_origin_area, "field 'mTvOriginArea'", TextView.class);
    originAreaView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap acts once. The clicked view is passed on so onClickHome can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onClickHome(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_origin_address, "field 'mTvOriginAddress' and method 'onClickHome'");
    holder.mTvOriginAddress = Utils.castView(view, R.id.tv_origin_address, "field 'mTvOriginAddress'", TextView.class);
    originAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onClickHome(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dest_area, "field 'mTvDestArea' and method 'onClickHome'");
    holder.mTvDestArea = Utils.castView(view, R.id.tv_dest_area, "field 'mTvDestArea'", TextView.class);
    destAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onClickHome(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dest_address, "field 'mTvDestAddress' and method 'onClickHome'");
    holder.mTvDestAddress = Utils.castView(view, R.id.tv_dest_address, "field 'mTvDestAddress'", TextView.class);
    destAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onClickHome(clickedView);
      }
    });
    // These views are needed only as fields, not as click targets, so they are found and cast in
    // one step.
    holder.mTabAirportLine = Utils.findRequiredViewAsType(source, R.id.tab_airport_line, "field 'mTabAirportLine'", TabLayout.class);
    holder.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    holder.clFlipper = Utils.findRequiredViewAsType(source, R.id.clFlipper, "field 'clFlipper'", ConstraintLayout.class);
    holder.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    holder.ivNew = Utils.findRequiredViewAsType(source, R.id.ivNew, "field 'ivNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "method 'onClickHome'");
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onClickHome(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "method 'onClickHome'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onClickHome(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The holder is taken and cleared first, so a second unbind throws instead of touching
    // released views.
    CarpoolHomeHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulls each field the constructor filled, so the holder keeps no view references after
    // unbinding.
    holder.mTvOriginArea = null;
    holder.mTvOriginAddress = null;
    holder.mTvDestArea = null;
    holder.mTvDestAddress = null;
    holder.mTabAirportLine = null;
    holder.tabLayout = null;
    holder.clFlipper = null;
    holder.flipper = null;
    holder.ivNew = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the holder.
    originAreaView.setOnClickListener(null);
    originAreaView = null;
    originAddressView.setOnClickListener(null);
    originAddressView = null;
    destAreaView.setOnClickListener(null);
    destAreaView = null;
    destAddressView.setOnClickListener(null);
    destAddressView = null;
    locateView.setOnClickListener(null);
    locateView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}

/*
 * Connects DriverInfoHolder to its views. The constructor looks up each annotated view in the
 * source layout, assigns it to the holder's field, and routes clicks on ll_driver_detail to
 * holder.onClick. unbind reverses this and works once per binding.
 */
package com.ellaria.gechuan.passenger.module.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class DriverInfoHolder_ViewBinding implements Unbinder {
  private DriverInfoHolder holder;

  private View driverDetailView;

  public DriverInfoHolder_ViewBinding(final DriverInfoHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout lacking any of these views fails at construction.
    holder.mIvOngoingDriverImg = Utils.findRequiredViewAsType(source, R.id.iv_ongoing_driver_img, "field 'mIvOngoingDriverImg'", ImageView.class);
    holder.mTvDriverInfoName = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_name, "field 'mTvDriverInfoName'", TextView.class);
    holder.mTvDriverInfoScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_score, "field 'mTvDriverInfoScore'", TextView.class);
    holder.mTvDriverInfoOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_order_count, "field 'mTvDriverInfoOrderCount'", TextView.class);
    holder.mTvDriverInfoCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_car_info, "field 'mTvDriverInfoCarInfo'", TextView.class);
    holder.mIvDriverInfoCall = Utils.findRequiredViewAsType(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_driver_detail, "method 'onClick'");
    driverDetailView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap opens the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverInfoHolder target = holder;
    // A second unbind finds the holder already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.mIvOngoingDriverImg = null;
    target.mTvDriverInfoName = null;
    target.mTvDriverInfoScore = null;
    target.mTvDriverInfoOrderCount = null;
    target.mTvDriverInfoCarInfo = null;
    target.mIvDriverInfoCall = null;

    // The listener is removed so the view no longer references the holder.
    driverDetailView.setOnClickListener(null);
    driverDetailView = null;
  }
}

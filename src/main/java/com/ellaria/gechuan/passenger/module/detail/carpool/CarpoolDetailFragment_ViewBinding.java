/*
 * Wires the fragment's four annotated views and both title clicks to the fragment, and unbind
 * undoes that wiring. The constructor looks each view up in source and fails if an id is missing
 * or the view has the wrong type. Click listeners are debounced, so repeated taps inside one frame
 * reach onClick only once.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class CarpoolDetailFragment_ViewBinding implements Unbinder {
  private CarpoolDetailFragment target;

  private View titleLeftView;
  private View titleRightView;

  public CarpoolDetailFragment_ViewBinding(final CarpoolDetailFragment target, View source) {
    this.target = target;

    View view;
    // The left and right title views are kept in fields because unbind must clear their listeners.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAppointmentSuccess = Utils.findRequiredViewAsType(source, R.id.tv_appointment_success, "field 'mTvAppointmentSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    CarpoolDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTvHeadTitle = null;
    target.mTitleRight = null;
    target.mTvAppointmentSuccess = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;

  }
}

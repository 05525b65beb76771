/*
 * Binds CarpoolSubscribeHolder's image and two text views from a layout root and sends clicks on
 * three views to the holder's onClick. unbind reverses all of it and may run only once.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class CarpoolSubscribeHolder_ViewBinding implements Unbinder {
  private CarpoolSubscribeHolder target;

  private View viewConfirmLocate;

  private View viewBackHome;

  private View viewContract;

  public CarpoolSubscribeHolder_ViewBinding(final CarpoolSubscribeHolder target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so onClick sees one of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_back_home, "method 'onClick'");
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_contract, "method 'onClick'");
    viewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarpoolSubscribeHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure part way through still marks the bindings as gone.
    this.target = null;

    target.mIvConfirmLocate = null;
    target.mTvTitle = null;
    target.mTvContent = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // holder reachable.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
    viewContract.setOnClickListener(null);
    viewContract = null;
  }
}

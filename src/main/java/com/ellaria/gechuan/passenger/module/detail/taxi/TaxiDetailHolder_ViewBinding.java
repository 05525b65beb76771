/*
 * Wires the ongoing panel's views: the tip text and the locate icon go to fields, and the locate
 * icon, the four action buttons and the call icon each get a debouncing click listener that calls
 * onEvent. The four buttons are also gathered into mOnGoingBtns in btn0 to btn3 order, which
 * setButtons relies on by index. unbind clears the fields and listeners, and a second call throws.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class TaxiDetailHolder_ViewBinding implements Unbinder {
  private TaxiDetailHolder target;

  /**
   * Each of these View fields keeps a view whose click listener has to be removed in unbind.
   */
  private View locateView;

  private View btn0View;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View callView;

  public TaxiDetailHolder_ViewBinding(final TaxiDetailHolder target, View source) {
    this.target = target;

    View view;
    target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
    target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
    locateView = view;
    // The debouncing listener ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEvent(clicked);
      }
    });
    // The buttons have no single field of their own, so the lookup message names only the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
    btn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEvent(clicked);
      }
    });
    // The call icon is searched for in the whole panel view, not only inside the driver info
    // block.
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onEvent'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEvent(clicked);
      }
    });
    // Each lookup is required, so a missing button id fails here rather than producing a shorter
    // list, and setButtons can rely on four entries.
    target.mOnGoingBtns = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
  }

  @Override
  public void unbind() {
    TaxiDetailHolder target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailTip = null;
    target.mIvDetailLocate = null;
    target.mOnGoingBtns = null;

    // Every listener is removed so the views no longer keep the holder alive through onEvent.
    locateView.setOnClickListener(null);
    locateView = null;
    btn0View.setOnClickListener(null);
    btn0View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}

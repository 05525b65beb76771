/*
 * Connects the on-going holder to its views. It looks up the tip, the locate icon, the call icon
 * and four action buttons inside the source view, gives each of the six clickable views a
 * debounced listener that calls the holder's onEvent, and gathers the four buttons into the
 * holder's list. unbind reverses all of this. Every lookup is required, so a missing id makes the
 * constructor throw rather than leave a null field.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SpecialDetailHolder_ViewBinding implements Unbinder {
  private SpecialDetailHolder target;

  /**
   * These references to the clicked views are kept only so that unbind can clear their listeners.
   */
  private View locateView;

  private View callView;

  private View btn0View;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  public SpecialDetailHolder_ViewBinding(final SpecialDetailHolder target, View source) {
    this.target = target;

    View view;
    target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
    target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
    locateView = view;
    // Each listener is a DebouncingOnClickListener, which drops clicks that arrive before it
    // re-enables itself on the main thread, so a quick double tap does not run onEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall' and method 'onEvent'");
    target.mIvDriverInfoCall = Utils.castView(view, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The four buttons get click listeners here without a field each; their field binding comes at
    // the end, as one list.
    view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
    btn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The list order btn0 to btn3 is the slot order setButtons relies on. listFilteringNull drops
    // nulls, but all four are required lookups, so the list always holds four entries.
    target.mOnGoingBtns = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
  }

  @Override
  public void unbind() {
    SpecialDetailHolder target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailTip = null;
    target.mIvDetailLocate = null;
    target.mIvDriverInfoCall = null;
    target.mOnGoingBtns = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // holder.
    locateView.setOnClickListener(null);
    locateView = null;
    callView.setOnClickListener(null);
    callView = null;
    btn0View.setOnClickListener(null);
    btn0View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}

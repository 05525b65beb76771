/*
 * Binds an ExpressWaitingHolder to its layout. The constructor finds the waiting-time text and the
 * confirm-locate image, stores them in the holder, and attaches click handlers to the
 * confirm-locate and cancel-order views that both call target.onClick. unbind clears those fields
 * and listeners and can run once.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class ExpressWaitingHolder_ViewBinding implements Unbinder {
  private ExpressWaitingHolder target;

  private View confirmLocateView;

  private View cancelOrderView;

  public ExpressWaitingHolder_ViewBinding(final ExpressWaitingHolder target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, so the layout must contain all three views.
    target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    confirmLocateView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    // Kept only so unbind can remove this listener; the holder has no field for this view.
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressWaitingHolder target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWaitingTime = null;
    target.mIvConfirmLocate = null;

    // Removing the listeners drops the anonymous listeners' references to the holder.
    confirmLocateView.setOnClickListener(null);
    confirmLocateView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}

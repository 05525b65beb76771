/*
 * Connects a TaxiWaitingHolder to its layout. The waiting-time text and the locate icon are looked
 * up by id under the source view. Clicks on the locate icon and on the cancel-order view go to the
 * holder's onClick, which dispatches on the view id. Lookups throw when an id is missing or a view
 * is of another class.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class TaxiWaitingHolder_ViewBinding implements Unbinder {
  private TaxiWaitingHolder target;

  private View viewConfirmLocate;

  private View viewCancelOrder;

  public TaxiWaitingHolder_ViewBinding(final TaxiWaitingHolder target, View source) {
    this.target = target;

    View view;
    target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel view has no holder field, so viewCancelOrder is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaxiWaitingHolder target = this.target;
    // Because target is nulled on the first call, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWaitingTime = null;
    target.mIvConfirmLocate = null;

    // Detaching the listeners means the views no longer reach the holder.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
  }
}

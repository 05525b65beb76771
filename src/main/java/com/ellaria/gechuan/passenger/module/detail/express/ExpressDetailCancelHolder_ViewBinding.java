/*
 * Wires the cancelled-order holder's annotated fields and its click handler to views found under
 * source, and undoes that wiring in unbind. The constructor looks up each id once. Three clickable
 * views are kept in private fields only so that unbind can later remove their listeners. Every
 * click goes to the holder's single onClick, which switches on the view id. unbind may run only
 * once, because a second call finds target already cleared and throws.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class ExpressDetailCancelHolder_ViewBinding implements Unbinder {
  private ExpressDetailCancelHolder target;

  private View viewCancelRules;

  private View viewCancelNeedHelp;

  public ExpressDetailCancelHolder_ViewBinding(final ExpressDetailCancelHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another type, fails at bind time, and
    // the quoted field name appears in the error.
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
    target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
    target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
    // tv_cancel_rules is both a bound field and a click target, so one lookup feeds both the field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
    target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
    viewCancelRules = view;
    // The debouncing listener drops further clicks until the main thread runs its posted
    // re-enable, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "method 'onClick'");
    viewCancelNeedHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_details, "method 'onClick'");
    viewCostDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Declared after the constructor, which has no effect in Java; the constructor assigns it like
   * the other two.
   */
  private View viewCostDetails;

  @Override
  public void unbind() {
    ExpressDetailCancelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancelTime = null;
    target.mTvCancelOriginAddress = null;
    target.mTvCancelDestAddress = null;
    target.mLlCancel = null;
    target.mTvCancelDetails = null;
    target.mLlCancelCost = null;
    target.mTvCost = null;
    target.mTvCanMsg = null;
    target.mTvCancelRules = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which in turn
    // reference the holder.
    viewCancelRules.setOnClickListener(null);
    viewCancelRules = null;
    viewCancelNeedHelp.setOnClickListener(null);
    viewCancelNeedHelp = null;
    viewCostDetails.setOnClickListener(null);
    viewCostDetails = null;
  }
}

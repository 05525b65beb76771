/*
 * Connects ExpressRentHolder to its layout. The constructor, reached through ButterKnife.bind,
 * finds eight views by id and stores them in the holder's fields. It also gives six clickable
 * views a debouncing listener that forwards to the holder's single onClick, which switches on the
 * view id; two of these views are also fields and four are only click targets. unbind must be
 * called at most once; it nulls the fields and removes each listener set here.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

public class ExpressRentHolder_ViewBinding implements Unbinder {
  private ExpressRentHolder target;

  /**
   * One field per clickable view, kept only so that unbind can remove the listener installed on
   * it.
   */
  private View viewRentTime;

  private View viewConfirmPerson;

  private View viewConfirmCall;

  private View viewCost;

  private View viewRentOrigin;

  private View viewTimeType;

  public ExpressRentHolder_ViewBinding(final ExpressRentHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent from the layout or the view has the wrong type.
    target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
    target.mTvRentOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rent_origin, "field 'mTvRentOrigin'", TextView.class);
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    // tv_cost is both a bound field and a click target, so it is looked up once and then cast, and
    // the listener goes on that same view.
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    viewCost = view;
    // The debouncing listener ignores clicks that arrive before the handled one has cleared the
    // main thread, so a quick double tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_call, "field 'mTvCall' and method 'onClick'");
    target.mTvCall = Utils.castView(view, R.id.tv_confirm_call, "field 'mTvCall'", TextView.class);
    viewConfirmCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are click targets only; the holder keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_rent_time, "method 'onClick'");
    viewRentTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_origin, "method 'onClick'");
    viewRentOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_type, "method 'onClick'");
    viewTimeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewConfirmPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressRentHolder target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRentTime = null;
    target.mTvRentOrigin = null;
    target.mTvTimeType = null;
    target.mTvConfirmPerson = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;
    target.mTvCall = null;

    // Removing the listeners stops the views from holding the holder through the forwarding
    // lambdas after unbind.
    viewCost.setOnClickListener(null);
    viewCost = null;
    viewConfirmCall.setOnClickListener(null);
    viewConfirmCall = null;
    viewRentTime.setOnClickListener(null);
    viewRentTime = null;
    viewRentOrigin.setOnClickListener(null);
    viewRentOrigin = null;
    viewTimeType.setOnClickListener(null);
    viewTimeType = null;
    viewConfirmPerson.setOnClickListener(null);
    viewConfirmPerson = null;
  }
}

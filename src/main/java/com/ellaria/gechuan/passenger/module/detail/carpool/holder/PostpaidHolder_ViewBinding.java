/*
 * Connects a PostpaidHolder to eight views found under the given source view and sends every click
 * on them to the holder's single onClick(View), which has to tell them apart by the view it
 * receives. Three of the views are also cast to TextView and stored in holder fields; the other
 * five are kept only here so unbind() can detach their listeners. unbind() clears the holder
 * fields and listeners and drops every reference, and a second call throws.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public final class PostpaidHolder_ViewBinding implements Unbinder {
  private PostpaidHolder target;

  private View payingMoneyView;

  private View payingCouponView;

  private View payingPoliceView;

  private View payView;

  private View needHelpView;

  private View couponDeductionView;

  private View viewDetailsView;

  private View driverCallView;

  /**
   * Each lookup fails at once if the layout lacks that id, and its description string names the
   * field and method in the error; lookups run in a fixed order, so the first missing id is the
   * one reported.
   */
  public PostpaidHolder_ViewBinding(final PostpaidHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
    target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
    payingMoneyView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
    target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
    payingCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
    target.mTvPayingPolice = Utils.castView(view, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
    payingPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are not stored on the holder; only the click binding is made.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_deduction, "method 'onClick'");
    couponDeductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
    viewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    driverCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostpaidHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the field resets makes any later unbind() hit the check above and
    // throw.
    this.target = null;

    target.mTvPayingMoney = null;
    target.mTvPayingCoupon = null;
    target.mTvPayingPolice = null;

    // Removing the listeners stops these views holding the anonymous listeners, which reference
    // the holder.
    payingMoneyView.setOnClickListener(null);
    payingMoneyView = null;
    payingCouponView.setOnClickListener(null);
    payingCouponView = null;
    payingPoliceView.setOnClickListener(null);
    payingPoliceView = null;
    payView.setOnClickListener(null);
    payView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;
    couponDeductionView.setOnClickListener(null);
    couponDeductionView = null;
    viewDetailsView.setOnClickListener(null);
    viewDetailsView = null;
    driverCallView.setOnClickListener(null);
    driverCallView = null;
  }
}

/*
 * Connects a TaxiDetailPayHolder to its layout. The constructor looks up eight views under source
 * and assigns the three text fields. It also gives each of the eight views a debouncing click
 * listener that forwards to target.onClick. The views are kept so unbind() can detach their
 * listeners and drop the references. unbind() works once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class TaxiDetailPayHolder_ViewBinding implements Unbinder {
  private TaxiDetailPayHolder target;

  private View payingMoneyView;
  private View payingCouponView;
  private View payingPoliceView;
  private View payView;
  private View needHelpView;
  private View couponDeductionView;
  private View viewDetailsView;
  private View driverCallView;

  public TaxiDetailPayHolder_ViewBinding(final TaxiDetailPayHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the quoted text names the field or method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
    // Also fails if the found view is not a TextView.
    target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
    payingMoneyView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before an earlier tap has been
    // handled, which keeps repeated taps from reaching onClick together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
    target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
    payingCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
    target.mTvPayingPolice = Utils.castView(view, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
    payingPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view and the next four have no holder field; they are kept only so unbind() can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_deduction, "method 'onClick'");
    couponDeductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
    viewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    driverCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaxiDetailPayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail on the check above, instead of running on
    // views that are already released.
    this.target = null;

    // Releases the holder's references to the bound text views.
    target.mTvPayingMoney = null;
    target.mTvPayingCoupon = null;
    target.mTvPayingPolice = null;

    // Removing each listener drops the anonymous listener's reference to the holder before the
    // view reference itself is dropped.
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

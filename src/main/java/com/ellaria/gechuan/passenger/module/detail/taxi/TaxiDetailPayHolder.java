/*
 * Drives the taxi detail payment panel: it shows the amount due and the applied coupon, and routes
 * taps to the presenter, the fragment or other screens. bindOrder must run before any tap or
 * coupon selection, since those read the stored order. The coupon choice lives in couponUuid,
 * which bindOrder sets from the order and onCouponSelected overwrites, with "-1" meaning no
 * coupon. After a coupon is chosen, the amount is recomputed and a fresh CouponSelectDialog opens
 * with the presenter's pay channels.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder;
import com.ellaria.gechuan.passenger.module.selectcoupon.SelectCouponActivity;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.view.dialog.CouponSelectDialog;
import com.ellaria.gechuan.passenger.view.dialog.ConfirmDialog;
import com.ellaria.gechuan.utils.SpanBuilder;

import java.util.List;
import java.util.Locale;

public class TaxiDetailPayHolder {

  private final View rootView;
  private final TaxiDetailPresenter presenter;
  private final TaxiDetailFragment fragment;
  private DriverInfoHolder driverInfoHolder;

  @BindView(R.id.tv_paying_money) TextView mTvPayingMoney;
  @BindView(R.id.tv_paying_coupon) TextView mTvPayingCoupon;
  @BindView(R.id.tv_paying_police) TextView mTvPayingPolice;

  private OrderVO order;
  private CouponVO coupon;
  private CouponSelectDialog couponDialog;
  /**
   * Null before bindOrder, then the order's coupon id, or "-1" after the passenger picks no
   * coupon. The cost-detail launch turns both null and "-1" into null.
   */
  private String couponUuid;
  private boolean policeEnabled = false;

  public TaxiDetailPayHolder(View rootView, TaxiDetailPresenter presenter,
      TaxiDetailFragment fragment) {
    this.rootView = rootView;
    this.presenter = presenter;
    this.fragment = fragment;
    // Must run before the label is set below, because the @BindView fields are null until binding.
    ButterKnife.bind(this, rootView);
    driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
    // policeEnabled starts false, so the label shows the quick-help text, and a tap on it goes to
    // fragment.callPolice().
    if (!policeEnabled) {
      mTvPayingPolice.setText(R.string.quick_help);
    }
  }

  /**
   * Serves as the confirm listener of the private-number dialog, so the presenter places the call
   * only after confirmation.
   */
  private void onDialogCancel(Dialog dialog) {
    presenter.callDriver();
  }

  private void setCouponText(String text) {
    mTvPayingCoupon.setText(text);
  }

  private void setPayingMoney(String text) {
    // Needs an attached fragment, because the context supplies both resource strings and the span
    // sizes.
    Context context = fragment.getContext();
    SpanBuilder.Builder builder = SpanBuilder.create(context.getString(R.string.pay_money_prefix));
    builder.setSize(13, context);
    builder.append(text);
    builder.setSize(25, context);
    builder.append(context.getString(R.string.pay_money_suffix));
    builder.setSize(13, context);
    builder.into(mTvPayingMoney);
  }

  void dismissCouponDialog() {
    if (couponDialog != null) {
      couponDialog.close();
    }
  }

  /**
   * A null coupon only clears the stored coupon; the text, the amount and the dialog stay as they
   * were.
   */
  void onCouponSelected(CouponVO coupon) {
    this.coupon = coupon;
    if (coupon != null) {
      String moneyStr;
      // type -1 means the passenger chose not to use a coupon
      if (coupon.getType() == -1) {
        couponUuid = "-1";
        setCouponText(fragment.getString(R.string.do_not_use_coupons));
        moneyStr = order.getTotalFareStr();
      } else {
        couponUuid = coupon.getUuid();
        // Example: a 30.0 fare with a 5.0 coupon leaves 25.0, so the coupon's money text shows and
        // "25.0" is due. A 40.0 coupon leaves -10.0, so the total fare text shows instead and the
        // amount due is clamped to "0.0".
        double remaining = order.getTotalFare() - coupon.getMoney();
        setCouponText(remaining > 0 ? coupon.getMoneyStr() : order.getTotalFareStr());
        double payable = remaining > 0 ? remaining : 0;
        moneyStr = String.format(Locale.CHINA, "%.01f", payable);
      }
      setPayingMoney(moneyStr);
      // Reopens the pay dialog so it carries the newly chosen coupon.
      showCouponDialog();
    }
  }

  @OnClick({
      R.id.tv_paying_view_details,
      R.id.tv_paying_money,
      R.id.tv_paying_coupon,
      R.id.tv_paying_police,
      R.id.tv_coupon_deduction,
      R.id.tv_pay,
      R.id.tv_paying_need_help,
      R.id.iv_driver_info_call
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_driver_info_call:
        // When a private number is preferred, the hint is shown and a confirm dialog opens; the
        // call waits for confirmation.
        if (presenter.isPrivateNumberFirst()) {
          ConfirmDialog callDriverDialog = new ConfirmDialog(fragment.getContext());
          callDriverDialog.init();
          callDriverDialog.setConfirmListener(this::onDialogCancel);
          callDriverDialog.showDialog();
          presenter.showPrivateNumberHint();
        } else {
          presenter.callDriver();
        }
        break;
      case R.id.tv_paying_money:
      case R.id.tv_paying_view_details:
        CostDetailActivity.startWithOrder(
            fragment.getContext(), ServiceType.TAXI, order.getUuid(),
            "-1".equals(couponUuid) || couponUuid == null ? null : couponUuid);
        break;
      case R.id.tv_coupon_deduction:
      case R.id.tv_paying_coupon:
        // Passes couponUuid as stored, which may be null or "-1".
        SelectCouponActivity.start(fragment.getContext(), ServiceType.TAXI,
            order.getTotalFare(), couponUuid, order.getOriginCityUuid());
        break;
      case R.id.tv_pay:
        presenter.requestPayment();
        break;
      case R.id.tv_paying_need_help:
        presenter.showDetail();
        break;
      case R.id.tv_paying_police:
        // policeEnabled decides between the presenter's police call and the fragment's quick-help
        // handling.
        if (policeEnabled) {
          presenter.callPolice();
        } else {
          fragment.callPolice();
        }
        break;
    }
  }

  public void bindDriver(DriverVO driver) {
    driverInfoHolder.setDriver(driver);
  }

  public void bindOrder(OrderVO order) {
    this.order = order;
    String payingMoney;
    // The assignment inside the test replaces any coupon picked earlier, even with an empty id;
    // the stored CouponVO is left unchanged. Example: a 20.0 fare with an 8.0 coupon fare gives
    // "12.0" due, while a coupon fare above the fare gives "0.0".
    if (!TextUtils.isEmpty(couponUuid = order.getCouponUuid())) {
      setCouponText(order.getCouponFareStr());
      double coupon = order.getTotalFare() - order.getCouponFare();
      payingMoney = String.format(Locale.CHINA, "%.01f", coupon > 0 ? coupon : 0);
    } else {
      payingMoney = order.getTotalFareStr();
    }
    setPayingMoney(payingMoney);
  }

  public void setVisible(boolean visible) {
    rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void showCouponDialog() {
    if (couponDialog != null && couponDialog.isShowing()) {
      // A dialog that is still showing is dismissed before its reference is replaced, so it is not
      // left open.
      couponDialog.dismiss();
    }

    List channels = presenter.getPayChannels();
    // The dialog receives the stored order and coupon, and calls fragment.payWith when the
    // passenger pays.
    couponDialog = new CouponSelectDialog(fragment.getContext(), order, coupon, channels,
        fragment::payWith);
    couponDialog.show();
  }
}

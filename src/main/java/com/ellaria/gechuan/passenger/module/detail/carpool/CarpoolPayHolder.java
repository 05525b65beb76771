/*
 * Runs the payment panel of a carpool order. showOrder fills in departure time, passenger count,
 * car model and image, works out the amount due, starts a 15-minute countdown and opens the coupon
 * and pay-channel dialog. applyCoupon works the amount out again for a chosen coupon and reopens
 * that dialog, and setPayState shows the panel only for PAYING, otherwise closing the dialog and
 * hiding it. The order, coupon, coupon uuid, dialog and countdown are held in fields that these
 * methods share. applyCoupon reads the order that showOrder stores, and the countdown starts only
 * while the panel is visible, so setPayState(PAYING) has to come before showOrder for the timer to
 * run.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.passenger.view.dialog.CouponSelectDialog;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.LoadingButton;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import common.util.log.Logger;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscription;

public class CarpoolPayHolder {

  private final View view;
  /**
   * The presenter supplies the contact phone, the pay channels, order cancellation and map
   * refresh.
   */
  private final CarpoolDetailPresenter listener;
  private final CarpoolDetailFragment fragment;

  @BindView(R.id.iv_confirm_locate) ImageView mIvConfirmLocate;
  @BindView(R.id.tv_depart_time) TextView mTvDepartTime;
  @BindView(R.id.tv_people_num) TextView mTvPeopleNum;
  @BindView(R.id.tv_confirm_person) TextView mTvConfirmPerson;
  @BindView(R.id.tvModel) TextView mTvModel;
  @BindView(R.id.ivModel) ImageView mImgModel;
  @BindView(R.id.tv_paying_money) TextView mTvPayingMoney;
  @BindView(R.id.lb_carpool_paying) LoadingButton mLbPaying;

  CarpoolPayHolder(View view, CarpoolDetailPresenter listener, CarpoolDetailFragment fragment) {
    this.view = view;
    this.listener = listener;
    this.fragment = fragment;
    // ButterKnife.bind fills the @BindView fields and routes the @OnClick ids to onClick.
    ButterKnife.bind(this, view);
  }

  /**
   * When the presenter has no contact phone, the configured app phone is dialled. The confirm
   * dialog is closed once the call has been started.
   */
  private void callContactPhone(ConfirmDialog dialog) {
    PhoneUtils.call(
        fragment.getContext(),
        TextUtils.isEmpty(listener.getContactPhone())
            ? fragment.getString(R.string.app_config_contact_us_phone)
            : listener.getContactPhone());
    dialog.dismiss();
  }

  /**
   * Builds the amount text as prefix, amount and suffix. The amount is sized at 25 sp and the
   * texts around it at 13 sp.
   */
  private void showPayingMoney(String payingMoney) {
    Context context = fragment.getContext();
    SpanBuilder.Builder spanBuilder =
        SpanBuilder.create(context.getString(R.string.pay_money_prefix));
    spanBuilder.sizeSp(13, context);
    spanBuilder.append(payingMoney);
    spanBuilder.sizeSp(25, context);
    spanBuilder.append(context.getString(R.string.pay_money_suffix));
    spanBuilder.sizeSp(13, context);
    spanBuilder.into(mTvPayingMoney);
  }

  /**
   * Set by showOrder and applyCoupon and read by showPayDialog.
   */
  private CarpoolOrderVO carOrder;
  private CouponVO coupon;
  private String couponUuid;
  private CouponSelectDialog payDialog;

  private void showPayDialog() {
    // An open dialog is dismissed before the field is replaced, so the new dialog does not stack
    // on top of it. With no order yet, nothing is shown.
    if (payDialog != null && payDialog.isShowing()) {
      payDialog.dismiss();
    }
    if (carOrder == null) {
      return;
    }
    List payChannels = listener.getPayChannels();
    // Copies the fields whose names match into an OrderVO by serialising to JSON and back; the car
    // type is then set directly. The method the user picks in the dialog is passed to
    // fragment.payWithMethod.
    OrderVO orderVO = JSON.parseObject(JSON.toJSONString(carOrder), OrderVO.class);
    orderVO.setCarType(carOrder.getCarType());
    payDialog =
        new CouponSelectDialog(
            fragment.getContext(), orderVO, coupon, payChannels, fragment::payWithMethod);
    payDialog.show();
  }

  /**
   * Calls dismissDialog on the dialog rather than dismiss.
   */
  void dismissPayDialog() {
    if (payDialog != null) {
      payDialog.dismissDialog();
    }
  }

  /**
   * A null coupon is stored as null, and the amount and dialog are left unchanged. Type -1 stands
   * for paying with no coupon, so couponUuid becomes "-1" and the full fare is shown. Any other
   * type subtracts the coupon money, floored at zero: a fare of 30 with a coupon of 8 shows
   * "22.0", and a coupon of 35 shows "0.0". carOrder must already be set by showOrder.
   */
  void applyCoupon(CouponVO coupon) {
    this.coupon = coupon;
    if (coupon != null) {
      String payingMoney;
      if (coupon.getType() == -1) {
        couponUuid = "-1";
        payingMoney = carOrder.getTotalFareStr();
      } else {
        couponUuid = coupon.getUuid();
        double payFare = carOrder.getTotalFare() - coupon.getMoney();
        payingMoney = String.format(Locale.CHINA, "%.01f", payFare > 0 ? payFare : 0);
      }
      showPayingMoney(payingMoney);
      showPayDialog();
    }
  }

  public void showOrder(CarpoolOrderVO carOrder) {
    mTvDepartTime.setText(TimeFormatter.format(carOrder.getDeparTime()));
    mTvPeopleNum.setText(fragment.getString(R.string.how_much_people, carOrder.getAdultNum()));
    mTvModel.setText(carOrder.getCarModelName());
    // The car image is loaded as a drawable resource named by the order's car level code, with a
    // default car image shown while it loads.
    String imgUri =
        "android.resource://"
            + fragment.getContext().getPackageName()
            + "/drawable/"
            + carOrder.getCarLevelImageCode();
    RequestBuilder request = Glide.with(fragment.getContext()).load(Uri.parse(imgUri));
    request.placeholder(R.drawable.car_four_comfortable);
    request.into(mImgModel);
    this.carOrder = carOrder;

    String payingMoney;
    // The order's coupon uuid is stored in couponUuid inside the condition. With a coupon, the
    // coupon fare is subtracted and floored at zero: a fare of 40 with a coupon fare of 12.5 shows
    // "27.5".
    if (TextUtils.isEmpty(couponUuid = carOrder.getCouponUuid())) {
      payingMoney = carOrder.getTotalFareStr();
    } else {
      double payFare = carOrder.getTotalFare() - carOrder.getCouponFare();
      payingMoney = String.format(Locale.CHINA, "%.01f", payFare > 0 ? payFare : 0);
    }
    showPayingMoney(payingMoney);

    if (view.getVisibility() == View.VISIBLE) {
      view.setVisibility(View.VISIBLE);
    }
    mTvConfirmPerson.setText(carOrder.getActualPasNam());
    // Starting the countdown uses carOrder, so carOrder must be set before this call.
    startCountdown();
    showPayDialog();
  }

  /**
   * Any state other than PAYING closes the pay dialog, if one exists, and hides the panel. Hiding
   * it also lets the next startCountdown stop the timer.
   */
  public void setPayState(OrderStatus orderStatus) {
    if (orderStatus == OrderStatus.PAYING) {
      view.setVisibility(View.VISIBLE);
    } else {
      if (payDialog != null) {
        payDialog.dismiss();
      } else {
        Log.d("PayTest", "Holder: mPayDialog is null");
      }
      view.setVisibility(View.GONE);
    }
  }

  /**
   * Stays live across calls. A new countdown is built only when none exists or the old one has
   * been unsubscribed.
   */
  private Subscription countdown;

  // Counts down the 15 minutes after the order was created, then closes the order
  void startCountdown() {
    if (view.getVisibility() == View.VISIBLE) {
      // A running countdown is kept as it is, so repeated showOrder calls do not restart or
      // lengthen it.
      if (countdown == null || countdown.isUnsubscribed()) {
        int second;
        if (carOrder != null) {
          // createOn is in milliseconds. The elapsed time is clamped to zero when createOn lies in
          // the future.
          second = (int) ((System.currentTimeMillis() - carOrder.getCreateOn()) / 1000);
          second = second < 0 ? 0 : second;
          // Seconds are compared, so the order is cancelled here once more than 15 minutes have
          // passed. At exactly 15 min it still takes the countdown branch.
          if (second > 15 * 60) {
            Logger.error("onCompleted: 关闭订单 ");
            listener.cancelOrder();
          } else {
            int finalSecond = second;
            // Example: with finalSecond 100, take gets 801 and map maps aLong to 800 - aLong. The first
            // value, 800, shows as 13 minutes 20 seconds.
            countdown =
                rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(15 * 60 - finalSecond + 1)
                    .map(aLong -> 15 * 60 - finalSecond - aLong)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        new Observer<Long>() {
                          @Override
                          public void onNext(Long aLong) {
                            Logger.error("剩余时间" + aLong);
                            // Each tick sets the pay button to the to-pay label followed by the
                            // minutes and seconds left.
                            mLbPaying.setText(
                                fragment.getString(R.string.to_pay_for)+
                                fragment.getString(
                                    R.string.time_remaining, aLong / 60, aLong % 60));
                          }

                          // Completion comes after the final tick, which shows zero. The order is
                          // then cancelled through the presenter.
                          @Override
                          public void onCompleted() {
                            Logger.error("onCompleted: ");
                            listener.cancelOrder();
                          }

                          @Override
                          public void onError(Throwable throwable) {
                            // An error is only logged, so the order is not cancelled in this case.
                            Logger.error(throwable);
                          }
                        });
          }
        }
      }
    } else {
      // While the panel is hidden, a call stops any running countdown and starts none.
      if (countdown != null) {
        countdown.unsubscribe();
      }
    }
  }

  @OnClick({R.id.iv_confirm_locate, R.id.lb_carpool_paying, R.id.tv_paying_contract})
  public void onClick(View view) {
    // The locate icon refreshes the map, the pay button reopens the pay dialog, and the contact
    // text asks before calling.
    switch (view.getId()) {
      case R.id.iv_confirm_locate:
        listener.updateMapForStatus();
        break;
      case R.id.lb_carpool_paying:
        showPayDialog();
        break;
      case R.id.tv_paying_contract:
        // The call dialog shows the same number that callContactPhone dials, because both use the
        // same fallback to the app phone.
        ConfirmDialog callDialog = new ConfirmDialog(this.view.getContext());
        callDialog.init();
        callDialog.setMessage(
            this.view
                .getContext()
                .getString(
                    R.string.whether_call,
                    TextUtils.isEmpty(listener.getContactPhone())
                        ? fragment.getString(R.string.app_config_contact_us_phone)
                        : listener.getContactPhone()));
        callDialog.addConfirmButton(
            this.view.getContext().getString(R.string.confirm), this::callContactPhone);
        callDialog.addCancelButton(
            this.view.getContext().getString(R.string.cancel), ConfirmDialog::dismiss);
        callDialog.show();
        break;
    }
  }
}

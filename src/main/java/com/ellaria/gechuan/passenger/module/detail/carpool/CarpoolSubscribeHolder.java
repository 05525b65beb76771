/*
 * Runs the panel shown for a booked carpool order. startCountdown shows the whole minutes left of
 * a 30-minute window after the order was created and cancels the order through the presenter when
 * the window ends or has already passed. Buttons on the panel refresh the map, offer to call the
 * contact phone or return to the main screen, and showCancelDialog asks before cancelling. The
 * countdown subscription is held in a field. It is stopped when the panel is hidden at the time
 * startCountdown runs, and also when the view leaves the window.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import common.util.log.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class CarpoolSubscribeHolder {

  private final View view;
  private final CarpoolDetailPresenter listener;
  private final CarpoolDetailFragment fragment;

  @BindView(R.id.iv_confirm_locate) ImageView mIvConfirmLocate;
  @BindView(R.id.tv_subscribe_title) TextView mTvTitle;
  @BindView(R.id.tv_subscribe_content) TextView mTvContent;

  CarpoolSubscribeHolder(
      View view, CarpoolDetailPresenter listener, CarpoolDetailFragment fragment) {
    this.view = view;
    this.listener = listener;
    this.fragment = fragment;

    ButterKnife.bind(this, view);
    // Stopping the countdown on detach keeps ticks from updating the text, or cancelling the
    // order, once the view has left the window.
    view.addOnAttachStateChangeListener(
        new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {}

          @Override
          public void onViewDetachedFromWindow(View v) {
            if (countdown != null) {
              countdown.unsubscribe();
            }
          }
        });
  }

  /**
   * Dials the presenter's contact phone, or the configured app phone when that is empty, then
   * closes the dialog.
   */
  private void callContactPhone(ConfirmDialog dialog) {
    PhoneUtils.call(
        fragment.getContext(),
        (TextUtils.isEmpty(listener.getContactPhone())
            ? fragment.getString(R.string.app_config_contact_us_phone)
            : listener.getContactPhone()));
    dialog.dismiss();
  }

  /**
   * The dialog is closed before the cancel request goes to the presenter.
   */
  private void cancelOrder(ConfirmDialog dialog) {
    dialog.dismiss();
    listener.cancelOrder();
  }

  private Subscription countdown;

  // Counts down, in minutes, the 30 minutes after the order was created, then closes the order
  public void startCountdown(CarpoolOrderVO order) {
    if (view.getVisibility() == View.VISIBLE) {
      // An earlier countdown gets unsubscribe() unless isUnsubscribed() already reports true, before the field is
      // replaced below.
      if (!(countdown == null || countdown.isUnsubscribed())) countdown.unsubscribe();
      // With a null order nothing new starts, though any earlier countdown has already had unsubscribe()
      // called.
      if (order != null) {
        // createOn is in milliseconds. The elapsed time is clamped to zero when createOn is later
        // than the current time.
        int second = (int) ((System.currentTimeMillis() - order.getCreateOn()) / 1000);
        if (second < 0) {
          second = 0;
        }
        // Integer division keeps whole minutes, so 30 min 59 s still counts as 30 and starts a
        // countdown, while 31 min or more cancels right away.
        int min = second / 60;
        if (min > 30) {
          Logger.error("onCompleted: 关闭订单 ");
          listener.cancelOrder();
        } else {
          int finalMin = min;
          // Example: with min 2, take gets 29 and map maps aLong to 28 - aLong, so the first text shows
          // 28.
          countdown =
              Observable.interval(0L, 1L, TimeUnit.MINUTES)
                  .take(30 - min + 1)
                  .map(aLong -> 30 - finalMin - aLong)
                  .doOnSubscribe(() -> {})
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(
                      new Observer<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                          Logger.error("剩余时间" + aLong);
                          // Builds the content from a left text at 12 dp converted to pixels, the
                          // formatted minutes left, and a right text. The color calls switch from
                          // the minor text color to the primary color.
                          SpanBuilder.Builder builder =
                              SpanBuilder.create(
                                  ResourceUtils.getString(R.string.subscribe_content_left));
                          builder.sizePx(
                              DensityUtils.dip2px(fragment.getContext(), 12.0F), false);
                          builder.color(
                              fragment
                                  .getContext()
                                  .getResources()
                                  .getColor(R.color.text_aid_minor));
                          builder.append(
                              ResourceUtils.getFormattedString(R.string.subscribe_content, aLong));
                          builder.color(
                              fragment.getContext().getResources().getColor(R.color.primary));
                          builder.append(ResourceUtils.getString(R.string.subscribe_content_right));
                          builder.into(mTvContent);
                        }

                        // Completion follows the final tick, which shows zero minutes, and cancels
                        // the order through the presenter.
                        @Override
                        public void onCompleted() {
                          Logger.error("onCompleted: ");
                          listener.cancelOrder();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                          // An error is only logged, and the order is not cancelled in this case.
                          Logger.error(throwable);
                        }
                      });
        }
      }
    } else {
      // While the panel is hidden, a call stops any running countdown and starts none.
      if (countdown != null) {
        countdown.unsubscribe();
      }
    }
  }

  /**
   * Only APPOINTMENT shows the panel. While it is hidden, startCountdown only calls unsubscribe() on an old
   * countdown, so set visibility first.
   */
  public void setStateVisibility(OrderStatus orderStatus) {
    view.setVisibility(orderStatus == OrderStatus.APPOINTMENT ? View.VISIBLE : View.GONE);
  }

  @OnClick({R.id.iv_confirm_locate,R.id.lb_contract,  R.id.lb_back_home})
  public void onClick(View view) {
    // The locate icon refreshes the map, the contract button asks before calling the contact
    // phone, and the back-home button starts MainActivity from the fragment's activity.
    switch (view.getId()) {
      case R.id.iv_confirm_locate:
        listener.updateMapForStatus();
        break;
      case R.id.lb_contract:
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
      case R.id.lb_back_home:
        MainActivity.start(fragment.getActivity());
        break;
    }
  }

  /**
   * The button added with addCancelButton cancels the order through cancelOrder, while the one
   * added with addConfirmButton only closes the dialog.
   */
  public void showCancelDialog() {
    ConfirmDialog cancelDialog = new ConfirmDialog(fragment.getContext());
    cancelDialog.init();
    cancelDialog.setTitle("取消叫车");
    cancelDialog.setMessage("确定要取消订单吗");
    cancelDialog.addCancelButton("确认取消", this::cancelOrder);
    cancelDialog.addConfirmButton("暂不取消", ConfirmDialog::dismiss);
    cancelDialog.show();
  }
}

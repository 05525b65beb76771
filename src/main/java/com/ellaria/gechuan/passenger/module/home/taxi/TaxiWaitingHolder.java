/*
 * Runs the waiting-for-driver panel: it shows the elapsed wait, re-centers the location, and opens
 * two confirmation dialogs whose buttons lead to presenter calls. The no-response dialog, opened
 * from the cancel view or by the fragment, is built fresh each time and not kept. The no-driver
 * dialog is kept in the dialog field and paired with a five-second countdown. Its buttons, or the
 * countdown running out, cancel the order or re-query its status and then clear the field. A null
 * field therefore means no countdown-driven cancel is pending.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 等待接单界面
 */
public class TaxiWaitingHolder {

  @BindView(R.id.tv_waiting_time)
  TextView mTvWaitingTime;
  @BindView(R.id.iv_confirm_locate)
  ImageView mIvConfirmLocate;

  private final View rootView;
  private final TaxiHomePresenter presenter;
  private final TaxiHomeFragment fragment;
  private Subscription countdownSubscription;
  /**
   * The open no-driver dialog, or null once a button or the end of the countdown has handled it.
   */
  private ConfirmDialog dialog;

  public TaxiWaitingHolder(View rootView, TaxiHomePresenter presenter, TaxiHomeFragment fragment) {
    this.rootView = rootView;
    this.presenter = presenter;
    this.fragment = fragment;
    // ButterKnife fills the bound fields and the click handler from rootView; both fields are null
    // before this line.
    ButterKnife.bind(this, rootView);
  }

  private String getStringRes(int resId) {
    return fragment.getContext().getString(resId);
  }

  /**
   * 放弃等待
   */
  private void onGiveUpWaiting(ConfirmDialog dialog) {
    // Called from the untracked no-response dialog, so it leaves the dialog field and the
    // countdown alone.
    dialog.dismiss();
    presenter.cancelOrder();
  }

  /**
   * 取消叫车
   */
  private void onCancelCallDriver(ConfirmDialog dialog) {
    dialog.dismiss();
    presenter.cancelOrder();
    // The field is cleared before the timer stops, so a completion that arrives anyway finds
    // nothing and does not cancel the order a second time.
    this.dialog = null;
    unsubscribeTimer();
  }

  /**
   * 重新叫车
   */
  private void onRebook(ConfirmDialog dialog) {
    dialog.dismiss();
    // Re-queries the order instead of cancelling it, and stops the countdown so it cannot cancel
    // the order afterwards.
    presenter.queryOrderStatus();
    this.dialog = null;
    unsubscribeTimer();
  }

  /**
   * 倒计时触发
   */
  private void onCountdownTick(Long time) {
    if (this.dialog != null && this.dialog.isShowing()) {
      // interval emits 0, 1, 2 and so on, so the label counts 5, 4, 3, 2, 1, 0; the tick at 0
      // repeats the initial (5).
      this.dialog.setCountdownText(String.format(Locale.CHINA, "取消叫车(%d)", 5L - time));
    }
  }

  /**
   * 倒计时结束
   */
  private void cancelCountdown() {
    // Runs only while the no-driver dialog is still open. Once a button has cleared it, completion
    // cancels no order.
    if (dialog != null) {
      presenter.cancelOrder();
      dialog.dismiss();
      dialog = null;
    }
  }

  @OnClick({R.id.iv_confirm_locate, R.id.tv_cancel_order})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_confirm_locate:
        // 定位回到当前位置
        presenter.requestLocation();
        break;
      case R.id.tv_cancel_order:
        // 展示提示取消
        showNoResponseDialog();
        break;
    }
  }

  public void setHolderVisible(boolean visible) {
    rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setWaitingTime(int time) {
    // Converts seconds to minutes and seconds, e.g. 125 gives 02:05. Minutes are not capped, so
    // 6000 gives 100:00.
    mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", time / 60, time % 60));
  }

  public void showNoResponseDialog() {
    // 显示无响应对话框
    ConfirmDialog dialog = new ConfirmDialog(fragment.getContext());
    dialog.init();
    dialog.setTitle(getStringRes(R.string.no_response_title));
    dialog.setContent(getStringRes(R.string.no_response_content));
    dialog.setPositiveButton("不等了", this::onGiveUpWaiting);
    dialog.setNegativeButton("再等一会儿", ConfirmDialog::dismiss);
    dialog.show();
  }

  public void showNoDriverDialog() {
    // An earlier no-driver dialog and its countdown are closed first, so the old countdown cannot
    // act after this dialog replaces it.
    if (this.dialog != null) {
      this.dialog.dismiss();
    }
    unsubscribeTimer();

    // 显示无司机响应
    ConfirmDialog dialog = new ConfirmDialog(fragment.getContext());
    dialog.init();
    dialog.setTitle(getStringRes(R.string.no_driver_response_title));
    dialog.setContent(getStringRes(R.string.no_driver_response_content));
    dialog.setNegativeButton("取消叫车(5)", this::onCancelCallDriver);
    dialog.setPositiveButton("重新叫车", this::onRebook);
    dialog.show();

    // Stored before subscribing so that the ticks and the completion see this dialog.
    this.dialog = dialog;
    // take(6) keeps ticks 0 to 5, one per second, starting at once. After the sixth tick,
    // completion calls cancelCountdown about five seconds in. An error is only logged and cancels
    // nothing.
    this.countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
        .compose(RxSchedulers.mainThread())
        .take(6)
        .subscribe(t -> onCountdownTick(t), common.util.log.Logger::error, this::cancelCountdown);
  }

  public void unsubscribeTimer() {
    // Does nothing if no countdown was started or if it already ended. Unsubscribing does not
    // signal completion, so cancelCountdown does not run.
    if (this.countdownSubscription != null && !this.countdownSubscription.isUnsubscribed()) {
      this.countdownSubscription.unsubscribe();
    }
  }

}

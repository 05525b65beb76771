/*
 * Drives the waiting-for-driver panel: it shows the elapsed waiting time, lets the passenger give
 * up, and offers a countdown dialog when no driver responds. showNoDriverDialog stores its dialog
 * in a field and starts a six-tick countdown on the main thread, whose tick handler relabels the
 * cancel button. That dialog closes either through a button, which nulls the field and cancels the
 * countdown, or when the countdown ends, which asks the presenter for the prepay status. Only the
 * no-driver dialog is tracked; the no-response dialog is never stored.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import common.util.log.Logger;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ExpressWaitingHolder {

    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;

    private ExpressHomePresenter presenter;
    private ExpressFragment host;
    private View rootView;
    /**
     * Holds only the no-driver dialog; it is null when none is open or after a choice has been
     * made.
     */
    private ConfirmDialog dialog;
    private Subscription countdown;

    public ExpressWaitingHolder(View rootView, ExpressHomePresenter presenter, ExpressFragment host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;
        ButterKnife.bind(this, rootView);
    }

    private String getStringRes(int resId) {
        return host.getContext().getString(resId);
    }

    /**
     * Unlike the no-driver handlers, this leaves the tracked dialog and countdown untouched,
     * because the no-response dialog is never stored.
     */
    private void onNoResponseConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        presenter.loadPrepayStatus();
    }

    private void onCancelCall(ConfirmDialog dialog) {
        dialog.dismiss();
        presenter.loadPrepayStatus();
        this.dialog = null;
        cancelCountdown();
    }

    private void onRecallCar(ConfirmDialog dialog) {
        dialog.dismiss();
        presenter.loadOrderStatus();
        this.dialog = null;
        cancelCountdown();
    }

    /**
     * Ticks run from 0 to 5, so the label counts down 5, 4, 3, 2, 1, 0.
     */
    private void onCountdownTick(Long time) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setRightButtonText(String.format(Locale.CHINA, "取消叫车(%d)", 5 - time));
        }
    }

    // Countdown ran out without a choice: the order is cancelled
    private void onCountdownEnd() {
        // Null means a button already handled the dialog, so the prepay check is not repeated.
        if (dialog != null) {
            presenter.loadPrepayStatus();
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setLayoutVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setWaitingTime(int time) {
        // time is in seconds; for example 125 gives "02:05". Minutes are not capped at 59, so 6000
        // gives "100:00".
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", time / 60, time % 60));
    }

    @OnClick({R.id.tv_cancel_order, R.id.iv_confirm_locate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                showNoResponseDialog();
                break;
            case R.id.iv_confirm_locate:
                presenter.showMapHint();
                break;
        }
    }

    public void showNoResponseDialog() {
        ConfirmDialog confirm = new ConfirmDialog(host.getContext());
        confirm.create();
        confirm.setTitleText(getStringRes(R.string.no_response_title));
        confirm.setContentText(getStringRes(R.string.no_response_content));

        confirm.setLeftButton("不等了", dialog -> onNoResponseConfirm(dialog));

        confirm.setRightButton("再等一会儿", ConfirmDialog::dismiss);
        confirm.show();
    }

    public void showNoDriverDialog() {
        // Any earlier no-driver dialog and its countdown are stopped first, so two countdowns
        // never drive the same field.
        if (dialog != null) {
            dialog.dismiss();
            cancelCountdown();
        }

        ConfirmDialog confirm = new ConfirmDialog(host.getContext());
        confirm.create();
        confirm.setTitleText(getStringRes(R.string.no_driver_response_title));
        confirm.setContentText(getStringRes(R.string.no_driver_response_content));

        confirm.setRightButton("取消叫车(5)", dialog -> onCancelCall(dialog));

        confirm.setLeftButton("重新叫车", dialog -> onRecallCar(dialog));
        confirm.show();

        dialog = confirm;
        // interval emits at once and then every second; take(6) ends the stream after the sixth
        // value, about five seconds in. That end triggers onCountdownEnd unless cancelCountdown
        // unsubscribed first.
        countdown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(6)
                .subscribe(time -> onCountdownTick(time),
                        throwable -> Logger.error(throwable),
                        () -> onCountdownEnd());
    }

    /**
     * Does nothing when no countdown was started or it has already finished or been cancelled.
     */
    public void cancelCountdown() {
        if (countdown != null && !countdown.isUnsubscribed()) {
            countdown.unsubscribe();
        }
    }

}

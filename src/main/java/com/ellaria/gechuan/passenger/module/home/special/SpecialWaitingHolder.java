/*
 * Drives the waiting panel. It shows the elapsed waiting time as mm:ss and offers a give-up dialog
 * when the passenger taps cancel. It also shows a no-driver dialog with a five-second countdown
 * that cancels the order automatically unless the passenger chooses first. That dialog and its
 * countdown subscription are held in fields shared by the show, tick, completion and button
 * handlers. The button handlers clear the dialog and stop the subscription, so the completion
 * cannot cancel the order a second time. User actions are forwarded to SpecialHomePresenter.
 */
package com.ellaria.gechuan.passenger.module.home.special;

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

public class SpecialWaitingHolder {
    private final View rootView;
    private final SpecialHomePresenter callback;
    private final SpecialHomeFragment host;

    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;

    /**
     * Only the no-driver dialog is stored here; the give-up dialog lives only inside its own
     * method.
     */
    private ConfirmDialog dialog;
    /**
     * The countdown of the current no-driver dialog, or null before the first one is shown.
     */
    private Subscription subscription;

    public SpecialWaitingHolder(View rootView, SpecialHomePresenter callback, SpecialHomeFragment host) {
        this.rootView = rootView;
        this.callback = callback;
        this.host = host;

        // Fills the @BindView fields and wires onClick through SpecialWaitingHolder_ViewBinding.
        // The panel must contain both bound views and tv_cancel_order.
        ButterKnife.bind(this, rootView);
    }

    /**
     * Needs the host fragment to be attached, since Fragment.getContext() returns null otherwise.
     */
    private String getString(int resId) {
        return host.getContext().getString(resId);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setWaitingTime(int seconds) {
        // For example, 125 s gives 2 and 5, shown as 02:05. An hour or more keeps counting in
        // minutes, so 3725 s shows 62:05.
        int m = seconds / 60;
        int s = seconds % 60;
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", m, s));
    }

    public void showNoResponseDialog() {
        ConfirmDialog dialog = new ConfirmDialog(host.getContext());
        dialog.init();
        dialog.setTitleText(getString(R.string.no_response_title));
        dialog.setContentText(getString(R.string.no_response_content));
        dialog.setNegativeButton("不等了", confirmDialog -> {
            onGiveUp(confirmDialog);
        });
        dialog.setPositiveButton("再等一会儿", ConfirmDialog::dismissDialog);
        dialog.showDialog();
    }

    private void onGiveUp(ConfirmDialog confirmDialog) {
        confirmDialog.dismissDialog();

        // Giving up closes the order through the presenter; the other button only dismisses the
        // dialog.
        callback.closeOrder();
    }

    public void showNoDriverDialog() {
        // Dismisses any dialog left from an earlier call, so at most one no-driver dialog stays
        // referenced.
        if (dialog != null) {
            dialog.dismissDialog();
        }

        ConfirmDialog dialog = new ConfirmDialog(host.getContext());
        dialog.init();
        dialog.setTitleText(getString(R.string.no_driver_response_title));
        dialog.setContentText(getString(R.string.no_driver_response_content));
        dialog.setPositiveButton("取消叫车(5)", confirmDialog -> {
            onCancelCall(confirmDialog);
        });
        dialog.setNegativeButton("重新叫车", confirmDialog -> {
            onRecallDriver(confirmDialog);
        });
        dialog.showDialog();

        // Stored before the countdown starts, so the first tick and the completion can find it.
        this.dialog = dialog;

        // Stops any earlier countdown, so only this dialog's timer can cancel the order.
        dispose();

        // ticks once a second from 0 to 5; when it completes the order is cancelled
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .take(5 + 1)
                .subscribe(this::onCountdownTick, common.util.log.Logger::error, this::cancelCountdown);
    }

    private void onRecallDriver(ConfirmDialog confirmDialog) {
        confirmDialog.dismissDialog();

        callback.checkOrderStatus();

        // Clearing the dialog and stopping the subscription keeps the countdown from cancelling an
        // order the passenger chose to recall; onCancelCall below does the same after closing it.
        dialog = null;
        dispose();
    }

    private void onCancelCall(ConfirmDialog confirmDialog) {
        confirmDialog.dismissDialog();

        callback.closeOrder();

        dialog = null;
        dispose();
    }

    /**
     * Ticks run from 0 to 5, giving labels that count down from 5 to 0. The label is left alone
     * once the dialog is no longer showing.
     */
    private void onCountdownTick(Long sec) {
        if (dialog != null && dialog.isDialogShowing()) {
            dialog.setPositiveText(String.format(Locale.CHINA, "取消叫车(%d)", 5 - sec));
        }
    }

    /**
     * Runs after all six ticks have arrived. If the dialog is still stored, the order is cancelled
     * through cancelOrder and the dialog is closed. An error ends the stream in Logger.error
     * without reaching this method.
     */
    private void cancelCountdown() {
        if (dialog != null) {
            callback.cancelOrder();
            dialog.dismissDialog();
            dialog = null;
        }
    }

    @OnClick({R.id.tv_cancel_order, R.id.iv_confirm_locate})
    public void onClick(View v) {
        // Two views share this handler, and the view id decides the action.
        switch (v.getId()) {
            case R.id.tv_cancel_order:
                showNoResponseDialog();
                break;
            case R.id.iv_confirm_locate:
                callback.adjustMapCenter();
                break;
        }
    }

    /**
     * Does nothing when there is no countdown or it has already stopped.
     */
    public void dispose() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}

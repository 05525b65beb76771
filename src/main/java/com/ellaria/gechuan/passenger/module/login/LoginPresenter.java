/*
 * Holds the login screen's logic. It sends a verification code, runs a 60-second resend countdown,
 * validates and submits the phone-and-code login, and loads agreement URLs. The countdown start
 * time is kept through apiService's last-login-time value. startCountdown writes it, resume reads
 * it to restore the countdown, and resetCountdown zeroes it. Network subscriptions go into the
 * inherited subscriptions collection, and results return to the screen through LoginView.
 */
package com.ellaria.gechuan.passenger.module.login;

import android.text.TextUtils;

import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 登录Presenter
 */

public class LoginPresenter extends BasePresenter implements Resettable {
    private final PassengerRepositoryImpl apiService;
    private final LoginView view;
    private final MapManager userRepository;
    private final ConfigRepository config;

    public LoginPresenter(LoginView view, MapManager userRepository, PassengerRepositoryImpl apiService, ConfigRepository config, PreferenceHelper preferenceHelper) {
        this.view = view;
        this.userRepository = userRepository;
        this.apiService = apiService;
        this.config = config;
    }

    /**
     * Back-dates the stored time so that it always marks when a full 60-second window began. For
     * example, i=45 gives now minus 15000 ms, and a later resume then computes 15 elapsed seconds
     * and 45 remaining.
     */
    private void startCountdown(int i) {
        apiService.setLastLoginTime(System.currentTimeMillis() - (60 - i) * 1000);
        // interval emits 0, 1, 2 and so on each second, take(i + 1) keeps i+1 of them, and map
        // turns them into i down to 0. With i=3 the view receives 3, 2, 1, 0, and the final 0
        // re-enables the resend button.
        Subscription subscription = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(i + 1)
                .map(aLong -> i - aLong)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showCountdown, throwable -> common.util.log.Logger.error(throwable));
        subscriptions.add(subscription);
    }

    private void showCountdown(Long aLong) {
        view.updateCountdown(aLong.intValue());
    }

    /**
     * Loading is shown on subscribe and dismissed after success or error; the subscription is
     * tracked with the others.
     */
    public void sendIdentifyCode(String phone) {
        Subscription subscription = apiService.sendIdentifyCode(phone)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showVerifyLoading)
                .doAfterTerminate(this::hideVerifyLoading)
                .subscribe(this::onVerifySent, this::onVerifyError);
        subscriptions.add(subscription);
    }

    private void hideVerifyLoading() {
        view.dismiss();
    }

    private void showVerifyLoading() {
        view.setLoading(false);
    }

    /**
     * A successful send always starts a full 60-second countdown.
     */
    private void onVerifySent(String phone) {
        view.showVerifySuccess();
        startCountdown(60);
    }

    private void onVerifyError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    public void login(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            view.showError(R.string.phone_number_empty);
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            view.showError(R.string.phone_number_error);
            return;
        }
        // Only a non-empty code of exactly 4 characters is submitted; anything else shows
        // verify_code_error without a request.
        if (!TextUtils.isEmpty(code) && code.length() == 4) {
            // Falls back to 0 for both coordinates when no last location is known.
            Double lng = userRepository.getLastLocation() != null ? userRepository.getLastLocation().getLongitude() : 0;
            Double lat = userRepository.getLastLocation() != null ? userRepository.getLastLocation().getLatitude() : 0;
            Subscription subscription = apiService.loginWithLocation(phone, code, lng, lat)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(this::showLoading)
                    .doAfterTerminate(this::hideLoading)
                    .subscribe(this::onLoginSuccess, this::onLoginError);
            subscriptions.add(subscription);
        } else {
            view.showError(R.string.verify_code_error);
        }
    }

    private void hideLoading() {
        this.view.dismiss();
    }

    private void showLoading() {
        this.view.setLoading(false);
    }

    private void onLoginSuccess(PassengerEntity passengerEntity) {
        view.showError(R.string.login_success);
        view.closeLogin();
    }

    /**
     * That specific error code opens the forbidden dialog with the server's message; any other
     * failure goes to the shared handleError with network_error.
     */
    private void onLoginError(Throwable e) {
        // 账号被禁用
        if (e instanceof RequestError && ((RequestError) e).getErrCode() == 10012) {
            view.showForbiddenDialog(e.getMessage());
        } else {
            handleError(e, R.string.network_error, view);
        }
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Unlike the other requests, this subscription is not added to subscriptions. It fetches the
     * config on the io scheduler and opens the page on the main thread.
     */
    public void loadAgreement(AgreementType type) {
        this.config.getServiceAgreement()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        config -> showAgreement(type, config),
                        throwable -> common.util.log.Logger.error(throwable)
                );
    }

    private void showAgreement(AgreementType type, String config) {
        view.openAgreement(type, config);
    }

    @Override
    public void resume() {
        super.resume();
        // A stored value of 0 means no countdown to restore, as after resetCountdown.
        if (apiService.getLastLoginTime() != 0) {
            // Elapsed whole seconds since the back-dated start. At 20 seconds it resumes at 40; at
            // 60 or more, or at a negative value from a clock change, it sends -1 to show the
            // resend state.
            int second = (int) ((System.currentTimeMillis() - apiService.getLastLoginTime()) / 1000);
            if (second < 60 && second >= 0) {
                startCountdown(60 - second);
            } else {
                view.updateCountdown(-1);
            }
        }
    }

    /**
     * Called from the fragment's onDestroy so a new screen does not resume an old countdown.
     */
    public void resetCountdown() {
        apiService.setLastLoginTime(0);
    }

    /**
     * Calls back into the view synchronously, which decides whether the captcha dialog is created.
     */
    public void updateDragState() {
        view.setImageDrag(config.getLoginConfig().isImageDrag());
    }

    public String getContactPhone() {
        return config.getServiceTel();
    }

    public boolean isScreenshotAllowed() {
        return config.getLoginConfig().isScreenshots();
    }
}

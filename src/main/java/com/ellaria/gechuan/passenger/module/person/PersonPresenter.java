/*
 * Drives the person screen: on resume it loads the current passenger with a loading indicator, and
 * it forwards profile saves and avatar uploads to PassengerRepositoryImpl. Each request is an
 * observable composed with RxSchedulers.applySchedulers. It is subscribed with success and failure
 * callbacks that reach the PersonView, and the subscription is added to subscriptions. Errors go
 * through BasePresenter.handleError with a string resource chosen per request.
 */
package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BasePresenter;
import com.ellaria.gechuan.passenger.common.base.Resettable;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.HashMap;

public class PersonPresenter extends BasePresenter implements Resettable {

    private PersonView view;
    private PassengerRepositoryImpl repository;


    public PersonPresenter(PersonView view, PassengerRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;
    }

    private void handleSaveSuccess(String response) {
        view.showSaveSuccess();
    }

    private void handleSaveError(Throwable throwable) {
        handleError(throwable, R.string.Save_failed_please_try_again, view);
    }

    private void showLoading() {
        view.setLoading(true);
    }

    private void hideLoading() {
        view.dismiss();
    }

    private void handleNetworkError(Throwable throwable) {
        // Used only by the passenger load in resume.
        handleError(throwable, R.string.network_error, view);
    }
    /**
     * Used for upload responses: the avatar's url goes to common.util.log.Logger.error and then to the view.
     */
    private void onAvatarUploaded(String url) {
        common.util.log.Logger.error(url);
        view.onAvatarUploaded(url);
    }

    private void handlePassenger(PassengerEntity entity) {
        view.showPassenger(entity);
    }


    @Override
    public void pause() {
        // Adds nothing of its own; pausing behaviour comes from BasePresenter.
        super.pause();
    }

    @Override
    public void resume() {
        // The load runs only while active is true; a resume on an inactive presenter does nothing
        // and shows no loader.
        if (active) {
            final PersonPresenter presenter = this;
            subscriptions.add(repository.loadCurrentPassenger()
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(() -> presenter.showLoading())
                    .doOnTerminate(() -> presenter.hideLoading())
                    .subscribe(
                            passenger -> presenter.handlePassenger(passenger),
                            throwable -> presenter.handleNetworkError(throwable)
                    ));
        }
    }

    /**
     * param goes unchanged to setUserInfo; a failure shows Save_failed_please_try_again.
     */
    public void saveInfo(final HashMap<String, Object> param){
        // Unlike resume, there is no active check and no loading indicator; the response string is
        // ignored and only showSaveSuccess is called.
        subscriptions.add(repository.setUserInfo(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleSaveSuccess(response),
                        throwable -> handleSaveError(throwable)));
    }

    /**
     * loadUrl goes to uploadAvatar. A response reaches the view through onAvatarUploaded, while a
     * failure shows Save_failed_please_try_again.
     */
    public void uploadAvatar(String loadUrl) {
        // Like saveInfo, this runs whether or not active is true and shows no loader.
        subscriptions.add(repository.uploadAvatar(loadUrl)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onAvatarUploaded(response),
                        throwable -> handleSaveError(throwable)));

    }
}

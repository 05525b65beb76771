/*
 * Two static helpers that each call get() on their provider and store the result in a
 * package-private BasePresenter field: the HomePresenter in remotePresenter, the
 * PassengerRepositoryImpl in userPresenter.
 */
package com.ellaria.gechuan.passenger.common;

import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import javax.inject.Provider;

/**
 * Sets BasePresenter's fields; called by the presenters' members injectors.
 */
public final class BasePresenterInjector {

    public static void injectRemotePresenter(BasePresenter instance, Provider<HomePresenter> remotePresenterProvider) {
        instance.remotePresenter = remotePresenterProvider.get();
    }

    public static void injectUserPresenter(BasePresenter instance, Provider<PassengerRepositoryImpl> userPresenterProvider) {
        instance.userPresenter = userPresenterProvider.get();
    }
}

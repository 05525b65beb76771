/*
 * Finishes an already built LoginPresenter by handing a HomePresenter provider and a
 * PassengerRepositoryImpl provider to BasePresenterInjector, one call for each, after refusing a
 * null target.
 */
package com.ellaria.gechuan.passenger.module.login;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<HomePresenter> apiProvider;
    private final Provider<PassengerRepositoryImpl> passengerProvider;

    public LoginActivity_MembersInjector(Provider<HomePresenter> apiProvider, Provider<PassengerRepositoryImpl> passengerProvider) {
        this.apiProvider = apiProvider;
        this.passengerProvider = passengerProvider;
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers themselves are passed, not values from them, so when get() is called on
        // each is left to BasePresenterInjector; the remote call runs before the user call.
        BasePresenterInjector.injectRemotePresenter(instance, apiProvider);
        BasePresenterInjector.injectUserPresenter(instance, passengerProvider);
    }

    public static MembersInjector<LoginPresenter> create(Provider<HomePresenter> apiProvider, Provider<PassengerRepositoryImpl> passengerProvider) {
        return new LoginActivity_MembersInjector(apiProvider, passengerProvider);
    }
}

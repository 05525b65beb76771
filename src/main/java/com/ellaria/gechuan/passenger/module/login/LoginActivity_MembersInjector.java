package com.ellaria.gechuan.passenger.module.login;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class LoginActivity_MembersInjector implements a<LoginPresenter> {
    private final i.a.a<HomePresenter> apiProvider;
    private final i.a.a<PassengerRepositoryImpl> passengerProvider;

    public LoginActivity_MembersInjector(i.a.a<HomePresenter> apiProvider, i.a.a<PassengerRepositoryImpl> passengerProvider) {
        this.apiProvider = apiProvider;
        this.passengerProvider = passengerProvider;
    }

    @Override
    public void a(LoginPresenter instance) {
        // A null instance fails here, before either injector call runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers themselves are passed on, not values read from them: the HomePresenter
        // provider goes to injectRemotePresenter and the passenger provider to
        // injectUserPresenter.
        BasePresenterInjector.injectRemotePresenter(instance, apiProvider);
        BasePresenterInjector.injectUserPresenter(instance, passengerProvider);
    }

    public static a<LoginPresenter> create(i.a.a<HomePresenter> apiProvider, i.a.a<PassengerRepositoryImpl> passengerProvider) {
        return new LoginActivity_MembersInjector(apiProvider, passengerProvider);
    }
}

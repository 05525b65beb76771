/*
 * Dagger members injector for LoginPresenter. It keeps two providers from create or the
 * constructor. In injectMembers it hands repositoryProvider to BasePresenterInjector as the remote
 * presenter and then apiProvider as the user presenter.
 */
package com.ellaria.gechuan.passenger.module.login;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the remote and user presenters that BasePresenter uses.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<HomePresenter> repositoryProvider;

    private final Provider<PassengerRepositoryImpl> apiProvider;

    public LoginPresenter_MembersInjector(Provider<HomePresenter> repositoryProvider, Provider<PassengerRepositoryImpl> apiProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<LoginPresenter> create(Provider<HomePresenter> repositoryProvider, Provider<PassengerRepositoryImpl> apiProvider) {
        return new LoginPresenter_MembersInjector(repositoryProvider, apiProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // A null instance fails here, before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are passed along themselves rather than values taken from them.
        BasePresenterInjector.injectRemotePresenter(instance, repositoryProvider);
        BasePresenterInjector.injectUserPresenter(instance, apiProvider);
    }
}

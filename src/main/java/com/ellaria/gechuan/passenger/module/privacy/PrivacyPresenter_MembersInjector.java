package com.ellaria.gechuan.passenger.module.privacy;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

/**
 * Supplies PrivacyPresenter's base-class dependencies by passing providers, not values, to
 * BasePresenterInjector.
 */
public final class PrivacyPresenter_MembersInjector implements h.a<PrivacyPresenter> {

    private final i.a.a<HomePresenter> apiServiceProvider;

    private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

    public PrivacyPresenter_MembersInjector(
            i.a.a<HomePresenter> apiServiceProvider,
            i.a.a<PassengerRepositoryImpl> repositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static h.a<PrivacyPresenter> create(
            i.a.a<HomePresenter> apiServiceProvider,
            i.a.a<PassengerRepositoryImpl> repositoryProvider) {
        return new PrivacyPresenter_MembersInjector( apiServiceProvider, repositoryProvider);
    }

    @Override
    public void a(PrivacyPresenter instance) {
        // Null throws NullPointerException before either injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The remote presenter from apiServiceProvider is set first, then the user repository.
        BasePresenterInjector.injectRemotePresenter(instance, apiServiceProvider);
        BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
    }
}

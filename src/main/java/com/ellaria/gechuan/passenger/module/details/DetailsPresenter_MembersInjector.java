/*
 * Fills the fields DetailsPresenter inherits by passing apiClientProvider and apiServiceProvider
 * to two BasePresenterInjector methods. The presenter's own view and repository come through its
 * constructor instead.
 */
package com.ellaria.gechuan.passenger.module.details;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsPresenter_MembersInjector implements MembersInjector<DetailsPresenter> {
    private final Provider<HomePresenter> apiClientProvider;
    private final Provider<PassengerRepositoryImpl> apiServiceProvider;

    public DetailsPresenter_MembersInjector(Provider<HomePresenter> apiClientProvider,
                                            Provider<PassengerRepositoryImpl> apiServiceProvider) {
        this.apiClientProvider = apiClientProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<DetailsPresenter> create(
            Provider<HomePresenter> apiClientProvider,
            Provider<PassengerRepositoryImpl> apiServiceProvider) {
        return new DetailsPresenter_MembersInjector(apiClientProvider, apiServiceProvider);
    }

    /**
     * Refuses a null presenter with NullPointerException before either injector runs.
     * DetailsPresenter_Factory calls this right after construction, so these fields are not yet
     * set inside the constructor.
     */
    @Override
    public void injectMembers(DetailsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterInjector.injectRemotePresenter(instance, apiClientProvider);
        BasePresenterInjector.injectUserPresenter(instance, apiServiceProvider);
    }
}

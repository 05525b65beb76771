/*
 * Fills the SelectAirportPresenter fields that are set outside its constructor by handing two
 * providers to BasePresenterInjector.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAirportPresenter_MembersInjector
        implements MembersInjector<SelectAirportPresenter> {
    private final Provider<HomePresenter> apiServiceProvider;

    private final Provider<PassengerRepositoryImpl> addressRepositoryProvider;

    /**
     * Both providers come from the component, which backs them with getOrderRepository() and
     * getLoginRepository() of AppComponent.
     */
    public SelectAirportPresenter_MembersInjector(
            Provider<HomePresenter> apiServiceProvider,
            Provider<PassengerRepositoryImpl> addressRepositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    public static MembersInjector<SelectAirportPresenter> create(
            Provider<HomePresenter> apiServiceProvider,
            Provider<PassengerRepositoryImpl> addressRepositoryProvider) {
        return new SelectAirportPresenter_MembersInjector(
                apiServiceProvider, addressRepositoryProvider);
    }

    @Override
    public void injectMembers(SelectAirportPresenter instance) {
        // A null presenter fails with NullPointerException before either provider is passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The HomePresenter provider goes to injectRemotePresenter first, then the
        // PassengerRepositoryImpl provider goes to injectUserPresenter.
        BasePresenterInjector.injectRemotePresenter(instance, apiServiceProvider);
        BasePresenterInjector.injectUserPresenter(instance, addressRepositoryProvider);
    }
}

/*
 * Fills the fields of CancelOrderReasonPresenter that BasePresenterInjector handles, using a
 * HomePresenter provider and a PassengerRepositoryImpl provider.
 * CancelOrderReasonPresenter_Factory runs it right after constructing each presenter.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderReasonPresenter_MembersInjector implements MembersInjector<CancelOrderReasonPresenter> {

    private final Provider<HomePresenter> apiProvider;
    private final Provider<PassengerRepositoryImpl> commonProvider;

    public CancelOrderReasonPresenter_MembersInjector(Provider<HomePresenter> apiProvider,
                                                      Provider<PassengerRepositoryImpl> commonProvider) {
        this.apiProvider = apiProvider;
        this.commonProvider = commonProvider;
    }

    public static MembersInjector<CancelOrderReasonPresenter> create(Provider<HomePresenter> apiProvider,
                                                                     Provider<PassengerRepositoryImpl> commonProvider) {
        return new CancelOrderReasonPresenter_MembersInjector(apiProvider, commonProvider);
    }

    @Override public void injectMembers(CancelOrderReasonPresenter instance) {
        // A null presenter throws before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // apiProvider goes to injectRemotePresenter and commonProvider goes to
            // injectUserPresenter, in that order.
            BasePresenterInjector.injectRemotePresenter(instance, apiProvider);
            BasePresenterInjector.injectUserPresenter(instance, commonProvider);
        }
    }
}

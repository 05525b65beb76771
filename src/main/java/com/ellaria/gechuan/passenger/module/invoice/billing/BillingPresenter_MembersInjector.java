/*
 * Completes a BillingPresenter after construction by passing its two providers to
 * BasePresenterInjector's injectRemotePresenter and injectUserPresenter helpers. The instance
 * itself is not created here.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingPresenter_MembersInjector implements MembersInjector<BillingPresenter> {
    private final Provider<HomePresenter> dataSourceProvider;
    private final Provider<PassengerRepositoryImpl> dataProvider;

    public BillingPresenter_MembersInjector(Provider<HomePresenter> dataSourceProvider, Provider<PassengerRepositoryImpl> dataProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<BillingPresenter> create(Provider<HomePresenter> dataSourceProvider, Provider<PassengerRepositoryImpl> dataProvider) {
        return new BillingPresenter_MembersInjector(dataSourceProvider, dataProvider);
    }

    @Override
    public void injectMembers(BillingPresenter instance) {
        // A null target fails immediately with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only these two base-class fields are set, in this order; BillingPresenter declares no
        // injected fields of its own.
        BasePresenterInjector.injectRemotePresenter(instance, dataSourceProvider);
        BasePresenterInjector.injectUserPresenter(instance, dataProvider);
    }
}

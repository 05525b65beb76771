/*
 * Fills a BillingFragment's injected members: first the inherited AuthFragment members from the
 * repository provider, then its own presenter.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
    private final Provider<PassengerRepositoryImpl> dataSourceProvider;
    private final Provider<BillingPresenter> presenterProvider;

    public BillingFragment_MembersInjector(Provider<PassengerRepositoryImpl> dataSourceProvider, Provider<BillingPresenter> presenterProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BillingFragment> create(Provider<PassengerRepositoryImpl> dataSourceProvider, Provider<BillingPresenter> presenterProvider) {
        return new BillingFragment_MembersInjector(dataSourceProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BillingFragment instance) {
        // A null target fails at once with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the subclass field.
        AuthFragmentInjector.injectPresenter(instance, dataSourceProvider);
        // Takes a presenter from the provider; whether it is new or shared depends on how that
        // provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}

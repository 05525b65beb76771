/*
 * Dagger factory that builds a BillingPresenter from its view and data-source providers, then runs
 * the presenter's members injector on it. Each get() therefore returns a new presenter with both
 * its constructor arguments and its inherited fields filled.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import com.ellaria.gechuan.passenger.account.AccountModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillingPresenter_Factory implements Factory<BillingPresenter> {
    private final MembersInjector<BillingPresenter> membersInjector;
    private final Provider<BillingView> viewProvider;
    private final Provider<AccountModel> dataSourceProvider;

    public BillingPresenter_Factory(MembersInjector<BillingPresenter> membersInjector, Provider<BillingView> viewProvider, Provider<AccountModel> dataSourceProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static Factory<BillingPresenter> create(MembersInjector<BillingPresenter> membersInjector, Provider<BillingView> viewProvider,
                                             Provider<AccountModel> dataSourceProvider) {
        return new BillingPresenter_Factory(membersInjector, viewProvider, dataSourceProvider);
    }

    @Override
    public BillingPresenter get() {
        // Constructor arguments come first; members injection runs on the finished object and
        // returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new BillingPresenter(viewProvider.get(), dataSourceProvider.get()));
    }
}

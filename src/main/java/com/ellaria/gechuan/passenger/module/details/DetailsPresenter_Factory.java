/*
 * Creates a DetailsPresenter on each get: it takes the constructor arguments from the view and
 * repository providers, then passes the new object through the presenter members injector. Nothing
 * is kept between calls, so every call returns a distinct presenter.
 */
package com.ellaria.gechuan.passenger.module.details;

import com.ellaria.gechuan.passenger.account.AccountModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailsPresenter_Factory implements Factory<DetailsPresenter> {
    private final MembersInjector<DetailsPresenter> presenterMembersInjector;
    private final Provider<DetailsView> viewProvider;
    private final Provider<AccountModel> repositoryProvider;

    public DetailsPresenter_Factory(MembersInjector<DetailsPresenter> presenterMembersInjector,
                                    Provider<DetailsView> viewProvider,
                                    Provider<AccountModel> repositoryProvider) {
        this.presenterMembersInjector = presenterMembersInjector;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<DetailsPresenter> create(MembersInjector<DetailsPresenter> presenterMembersInjector,
                                                   Provider<DetailsView> viewProvider,
                                                   Provider<AccountModel> repositoryProvider) {
        return new DetailsPresenter_Factory(presenterMembersInjector, viewProvider, repositoryProvider);
    }

    /**
     * The order is fixed: the constructor needs the view and AccountModel, and the members
     * injector can only fill the remaining fields once the object exists. injectMembers hands the
     * same instance back, hence the cast.
     */
    @Override
    public DetailsPresenter get() {
        return (DetailsPresenter)
                MembersInjectors.injectMembers(
                        presenterMembersInjector,
                        new DetailsPresenter(viewProvider.get(), repositoryProvider.get()));
    }
}

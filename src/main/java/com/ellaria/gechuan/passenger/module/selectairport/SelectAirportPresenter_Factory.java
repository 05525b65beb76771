/*
 * Supplies a newly built SelectAirportPresenter on every get(), with no caching, so each injection
 * of a fragment receives its own presenter. The component creates the factory once through
 * create() with four providers.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter from the view and both repositories, then hands the new instance to
 * MembersInjectors.injectMembers together with membersInjector.
 */
public final class SelectAirportPresenter_Factory implements Factory<SelectAirportPresenter> {
    /**
     * Runs after construction, so any fields it sets are not yet available inside the presenter's
     * constructor.
     */
    private final MembersInjector<SelectAirportPresenter> membersInjector;

    /**
     * The three providers are each called once per get(), in the order view, address repository,
     * config repository, which matches the constructor's parameter order.
     */
    private final Provider<SelectAirportView> viewProvider;

    private final Provider<AddressRepository> addressRepositoryProvider;

    private final Provider<ConfigRepository> limitRepositoryProvider;

    public SelectAirportPresenter_Factory(
            MembersInjector<SelectAirportPresenter> membersInjector,
            Provider<SelectAirportView> viewProvider,
            Provider<AddressRepository> addressRepositoryProvider,
            Provider<ConfigRepository> limitRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.limitRepositoryProvider = limitRepositoryProvider;
    }

    public static Factory<SelectAirportPresenter> create(
            MembersInjector<SelectAirportPresenter> membersInjector,
            Provider<SelectAirportView> viewProvider,
            Provider<AddressRepository> addressRepositoryProvider,
            Provider<ConfigRepository> limitRepositoryProvider) {
        return new SelectAirportPresenter_Factory(
                membersInjector, viewProvider, addressRepositoryProvider, limitRepositoryProvider);
    }

    @Override
    public SelectAirportPresenter get() {
        // The constructor arguments are resolved first, so an exception from any provider stops
        // the build before the injector runs.
        return (SelectAirportPresenter)
                MembersInjectors.injectMembers(
                        membersInjector,
                        new SelectAirportPresenter(
                                viewProvider.get(),
                                addressRepositoryProvider.get(),
                                limitRepositoryProvider.get()));
    }
}

/*
 * Fills a SelectAirportFragment's injected fields from two providers supplied by the component.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAirportFragment_MembersInjector
        implements MembersInjector<SelectAirportFragment> {
    private final Provider<PassengerRepositoryImpl> addressRepositoryProvider;

    private final Provider<SelectAirportPresenter> presenterProvider;

    public SelectAirportFragment_MembersInjector(
            Provider<PassengerRepositoryImpl> addressRepositoryProvider,
            Provider<SelectAirportPresenter> presenterProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectAirportFragment> create(
            Provider<PassengerRepositoryImpl> addressRepositoryProvider,
            Provider<SelectAirportPresenter> presenterProvider) {
        return new SelectAirportFragment_MembersInjector(
                addressRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SelectAirportFragment instance) {
        // A null fragment fails here with NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The PassengerRepositoryImpl provider goes to AuthFragmentInjector.injectPresenter first,
        // and the fragment's own presenter field is set after it.
        AuthFragmentInjector.injectPresenter(instance, addressRepositoryProvider);
        // presenterProvider.get() builds a new presenter on each call, so each injection replaces
        // the previous presenter.
        instance.presenter = presenterProvider.get();
    }
}

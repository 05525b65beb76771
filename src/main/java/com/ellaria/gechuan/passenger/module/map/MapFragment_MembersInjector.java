/*
 * Sets a MapFragment's injected members from two providers. DaggerMapComponent creates it with
 * loginApiProvider and presenterProvider, and runs it from inject.
 */
package com.ellaria.gechuan.passenger.module.map;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
    private final Provider<PassengerRepositoryImpl> apiProvider;
    private final Provider<MapPresenter> presenterProvider;

    public MapFragment_MembersInjector(Provider<PassengerRepositoryImpl> apiProvider, Provider<MapPresenter> presenterProvider) {
        this.apiProvider = apiProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MapFragment instance) {
        // A null target fails before either provider is touched, so no presenter is fetched for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The repository provider goes to AuthFragmentInjector first. presenter is then assigned
        // directly, so that field must stay visible within this package.
        AuthFragmentInjector.injectPresenter(instance, apiProvider);
        // get() runs on every injection, so injecting a second time replaces the presenter with
        // whatever the provider returns at that moment.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<MapFragment> create(Provider<PassengerRepositoryImpl> apiProvider, Provider<MapPresenter> presenterProvider) {
        return new MapFragment_MembersInjector(apiProvider, presenterProvider);
    }
}

/*
 * Fills a CarpoolHomeFragment's injected fields. The base fragment's part is filled first, through
 * AuthFragmentInjector using the repository provider, and the presenter field is then set from the
 * presenter provider.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolHomeFragment_MembersInjector implements MembersInjector<CarpoolHomeFragment> {
    private final Provider<PassengerRepositoryImpl> baseProvider;

    private final Provider<CarpoolHomePresenter> presenterProvider;

    /**
     * Keeps both providers; nothing is resolved until injectMembers runs.
     */
    public CarpoolHomeFragment_MembersInjector(
            Provider<PassengerRepositoryImpl> baseProvider, Provider<CarpoolHomePresenter> presenterProvider) {
        this.baseProvider = baseProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CarpoolHomeFragment> create(
            Provider<PassengerRepositoryImpl> baseProvider, Provider<CarpoolHomePresenter> presenterProvider) {
        return new CarpoolHomeFragment_MembersInjector(baseProvider, presenterProvider);
    }

    /**
     * A null fragment is rejected with NullPointerException before any field is touched; the base
     * injection runs before the presenter is assigned.
     */
    @Override
    public void injectMembers(CarpoolHomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthFragmentInjector.injectPresenter(instance, baseProvider);
        instance.presenter = presenterProvider.get();
    }
}

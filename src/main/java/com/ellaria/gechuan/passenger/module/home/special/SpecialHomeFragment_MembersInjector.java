/*
 * Fills a SpecialHomeFragment's injected members from two providers: first the base fragment
 * member through AuthFragmentInjector, then the presenter field.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialHomeFragment_MembersInjector implements MembersInjector<SpecialHomeFragment> {
    private final Provider<PassengerRepositoryImpl> apiProvider;
    private final Provider<SpecialHomePresenter> presenterProvider;

    public SpecialHomeFragment_MembersInjector(Provider<PassengerRepositoryImpl> apiProvider, Provider<SpecialHomePresenter> presenterProvider) {
        this.apiProvider = apiProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SpecialHomeFragment> create(Provider<PassengerRepositoryImpl> apiProvider, Provider<SpecialHomePresenter> presenterProvider) {
        return new SpecialHomeFragment_MembersInjector(apiProvider, presenterProvider);
    }

    /**
     * A null instance throws NullPointerException before any provider is touched. Otherwise the
     * base member is set first, and presenterProvider.get() is called once per injection, so
     * injecting twice asks the factory twice.
     */
    @Override
    public void injectMembers(SpecialHomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            AuthFragmentInjector.injectPresenter(instance, apiProvider);
            instance.presenter = presenterProvider.get();
        }
    }
}

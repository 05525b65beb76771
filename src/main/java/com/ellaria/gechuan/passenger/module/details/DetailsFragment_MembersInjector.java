/*
 * Fills a DetailsFragment's dependencies: the inherited AuthFragment part through
 * AuthFragmentInjector with apiServiceProvider, then the presenter field from presenterProvider.
 */
package com.ellaria.gechuan.passenger.module.details;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
    private final Provider<PassengerRepositoryImpl> apiServiceProvider;
    private final Provider<DetailsPresenter> presenterProvider;

    public DetailsFragment_MembersInjector(Provider<PassengerRepositoryImpl> apiServiceProvider,
                                           Provider<DetailsPresenter> presenterProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DetailsFragment> create(
            Provider<PassengerRepositoryImpl> apiServiceProvider, Provider<DetailsPresenter> presenterProvider) {
        return new DetailsFragment_MembersInjector(apiServiceProvider, presenterProvider);
    }

    /**
     * Rejects a null fragment with NullPointerException before touching anything. Each call takes
     * a new value from presenterProvider, which in DaggerDetailsComponent means a newly built
     * DetailsPresenter.
     */
    @Override
    public void injectMembers(DetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The inherited members are set first, then the fragment's own field.
        AuthFragmentInjector.injectPresenter(instance, apiServiceProvider);
        instance.presenter = presenterProvider.get();
    }
}

/*
 * Fills a SendWordFragment's injected fields: first the base-class fields through
 * AuthFragmentInjector with the store provider, then the presenter field.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendWordFragment_MembersInjector implements MembersInjector<SendWordFragment> {
    private final Provider<PassengerRepositoryImpl> storeProvider;

    private final Provider<SendWordPresenter> presenterProvider;

    public SendWordFragment_MembersInjector(Provider<PassengerRepositoryImpl> storeProvider, Provider<SendWordPresenter> presenterProvider) {
        this.storeProvider = storeProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SendWordFragment> create(Provider<PassengerRepositoryImpl> storeProvider, Provider<SendWordPresenter> presenterProvider) {
        return new SendWordFragment_MembersInjector(storeProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SendWordFragment instance) {
        // A null target throws NullPointerException before anything is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            AuthFragmentInjector.injectPresenter(instance, this.storeProvider);
            // With SendWordPresenter_Factory as the provider, each injection receives a newly
            // built presenter.
            instance.presenter = presenterProvider.get();
        }
    }
}

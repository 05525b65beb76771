package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills the base AuthFragment presenter from storeProvider and then sets the fragment's own
 * presenter field.
 */
public final class SendWordFragment_MembersInjector implements a<SendWordFragment> {
    private final i.a.a<PassengerRepositoryImpl> storeProvider;

    private final i.a.a<SendWordPresenter> presenterProvider;

    public SendWordFragment_MembersInjector(i.a.a<PassengerRepositoryImpl> storeProvider, i.a.a<SendWordPresenter> presenterProvider) {
        this.storeProvider = storeProvider;
        this.presenterProvider = presenterProvider;
    }

    public static a<SendWordFragment> create(i.a.a<PassengerRepositoryImpl> storeProvider, i.a.a<SendWordPresenter> presenterProvider) {
        return new SendWordFragment_MembersInjector(storeProvider, presenterProvider);
    }

    @Override
    public void a(SendWordFragment instance) {
        if (instance == null) {
            // A null target fails immediately instead of leaving the fragment half injected.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            AuthFragmentInjector.injectPresenter(instance, this.storeProvider);
            instance.presenter = presenterProvider.get();
        }
    }
}

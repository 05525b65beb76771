package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Sets the remote and user presenters that BasePresenter uses. Constructor order is api first,
 * then store, unlike the fragment injector.
 */
public final class SendWordPresenter_MembersInjector implements a<SendWordPresenter> {
    private final i.a.a<PassengerRepositoryImpl> storeProvider;

    private final i.a.a<HomePresenter> apiProvider;

    public SendWordPresenter_MembersInjector(i.a.a<HomePresenter> apiProvider, i.a.a<PassengerRepositoryImpl> storeProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    public static a<SendWordPresenter> create(i.a.a<HomePresenter> apiProvider, i.a.a<PassengerRepositoryImpl> storeProvider) {
        return new SendWordPresenter_MembersInjector(apiProvider, storeProvider);
    }

    @Override
    public void a(SendWordPresenter instance) {
        if (instance == null) {
            // A null target is rejected before any member is set.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenterInjector.injectRemotePresenter(instance, this.apiProvider);
            BasePresenterInjector.injectUserPresenter(instance, this.storeProvider);
        }
    }
}

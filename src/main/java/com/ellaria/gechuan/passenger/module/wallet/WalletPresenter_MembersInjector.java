package com.ellaria.gechuan.passenger.module.wallet;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class WalletPresenter_MembersInjector
        implements a<WalletPresenter> {
    private final i.a.a<HomePresenter> clientProvider;

    private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

    public WalletPresenter_MembersInjector(
            i.a.a<HomePresenter> clientProvider,
            i.a.a<PassengerRepositoryImpl> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static a<WalletPresenter> create(
            i.a.a<HomePresenter> clientProvider,
            i.a.a<PassengerRepositoryImpl> repositoryProvider) {
        return new WalletPresenter_MembersInjector(clientProvider, repositoryProvider);
    }

    /**
     * A null presenter throws NullPointerException. Otherwise the remote and user dependencies
     * from BasePresenter are injected from their providers in this order.
     */
    @Override
    public void a(WalletPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterInjector.injectRemotePresenter(instance, clientProvider);
        BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
    }
}

/*
 * Fills the fields that a WalletPresenter gets from BasePresenter through two
 * BasePresenterInjector calls: one with the HomePresenter provider and one with the
 * PassengerRepositoryImpl provider. WalletPresenter_Factory runs it right after the constructor.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WalletPresenter_MembersInjector
        implements MembersInjector<WalletPresenter> {
    private final Provider<HomePresenter> clientProvider;

    private final Provider<PassengerRepositoryImpl> repositoryProvider;

    public WalletPresenter_MembersInjector(
            Provider<HomePresenter> clientProvider,
            Provider<PassengerRepositoryImpl> repositoryProvider) {
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<WalletPresenter> create(
            Provider<HomePresenter> clientProvider,
            Provider<PassengerRepositoryImpl> repositoryProvider) {
        return new WalletPresenter_MembersInjector(clientProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(WalletPresenter instance) {
        // Rejects a null presenter with NullPointerException before either provider is handed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are passed as they are. With the providers that WalletComponentImpl passes,
        // each get() asks the AppComponent again.
        BasePresenterInjector.injectRemotePresenter(instance, clientProvider);
        BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
    }
}

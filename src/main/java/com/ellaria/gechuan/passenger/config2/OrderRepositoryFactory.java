/*
 * Dagger factory that builds an OrderRepositoryImpl from three providers: the local order source,
 * the remote order source and the passenger session. Each get() call asks every provider for an
 * instance and constructs a new repository.
 */
package com.ellaria.gechuan.passenger.config2;

import com.ellaria.gechuan.passenger.order.repository.local.LocalOrderDataSource;
import com.ellaria.gechuan.passenger.order.repository.remote.RemoteOrderDataSource;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepositoryImpl> {
    private final Provider<LocalOrderDataSource> localProvider;
    private final Provider<RemoteOrderDataSource> remoteProvider;
    private final Provider<PassengerRepositoryImpl> sessionProvider;

    public OrderRepositoryFactory(Provider<LocalOrderDataSource> localProvider, Provider<RemoteOrderDataSource> remoteProvider, Provider<PassengerRepositoryImpl> sessionProvider) {
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor with the same three providers.
     */
    public static Factory<OrderRepositoryImpl> create(Provider<LocalOrderDataSource> localProvider, Provider<RemoteOrderDataSource> remoteProvider, Provider<PassengerRepositoryImpl> sessionProvider) {
        return new OrderRepositoryFactory(localProvider, remoteProvider, sessionProvider);
    }

    @Override
    public OrderRepositoryImpl get() {
        // Providers are read in constructor-argument order: local, remote, then session.
        return new OrderRepositoryImpl(localProvider.get(), remoteProvider.get(), sessionProvider.get());
    }
}

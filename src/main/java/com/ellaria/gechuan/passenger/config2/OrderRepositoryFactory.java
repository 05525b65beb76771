package com.ellaria.gechuan.passenger.config2;

import com.ellaria.gechuan.passenger.order.repository.local.LocalOrderDataSource;
import com.ellaria.gechuan.passenger.order.repository.remote.RemoteOrderDataSource;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.b.b;

import i.a.a;

/**
 * Factory that wires the repository from three providers, one per constructor argument.
 */
public final class OrderRepositoryFactory implements b<OrderRepositoryImpl> {
    private final a<LocalOrderDataSource> localProvider;
    private final a<RemoteOrderDataSource> remoteProvider;
    private final a<PassengerRepositoryImpl> sessionProvider;

    public OrderRepositoryFactory(a<LocalOrderDataSource> localProvider, a<RemoteOrderDataSource> remoteProvider, a<PassengerRepositoryImpl> sessionProvider) {
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.sessionProvider = sessionProvider;
    }

    public static b<OrderRepositoryImpl> create(a<LocalOrderDataSource> localProvider, a<RemoteOrderDataSource> remoteProvider, a<PassengerRepositoryImpl> sessionProvider) {
        return new OrderRepositoryFactory(localProvider, remoteProvider, sessionProvider);
    }

    /**
     * No instance is kept. Every get() asks each provider again and constructs a new
     * OrderRepositoryImpl.
     */
    @Override
    public OrderRepositoryImpl get() {
        return new OrderRepositoryImpl(localProvider.get(), remoteProvider.get(), sessionProvider.get());
    }
}

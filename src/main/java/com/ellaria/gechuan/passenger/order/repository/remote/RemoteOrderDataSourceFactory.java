/*
 * Dagger factory that builds a RemoteOrderDataSource from five API providers. The static create
 * method and the constructor take the providers in the same order as the RemoteOrderDataSource
 * constructor: common passenger API, order API, special-car API, express API and order-creation
 * API. Each get() call pulls one instance from every provider and constructs a new data source.
 * Every data source it returns therefore has its own fetchOrder fields, starting unset.
 */
package com.ellaria.gechuan.passenger.order.repository.remote;

import com.ellaria.gechuan.passenger.api.ExpressApi;
import com.ellaria.gechuan.passenger.api.OrderApi;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.passenger.api.SpecialCarService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteOrderDataSourceFactory implements Factory<RemoteOrderDataSource> {
    private final Provider<PassengerService> commonApiProvider;
    private final Provider<OrderApi> orderApiProvider;
    private final Provider<SpecialCarService> specialApiProvider;
    private final Provider<ExpressApi> expressApiProvider;
    private final Provider<OrderService> createOrderApiProvider;

    public RemoteOrderDataSourceFactory(Provider<PassengerService> commonApiProvider, Provider<OrderApi> orderApiProvider, Provider<SpecialCarService> specialApiProvider, Provider<ExpressApi> expressApiProvider, Provider<OrderService> createOrderApiProvider) {
        this.commonApiProvider = commonApiProvider;
        this.orderApiProvider = orderApiProvider;
        this.specialApiProvider = specialApiProvider;
        this.expressApiProvider = expressApiProvider;
        this.createOrderApiProvider = createOrderApiProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor with the same five providers.
     */
    public static Factory<RemoteOrderDataSource> create(Provider<PassengerService> commonApiProvider, Provider<OrderApi> orderApiProvider, Provider<SpecialCarService> specialApiProvider, Provider<ExpressApi> expressApiProvider, Provider<OrderService> createOrderApiProvider) {
        return new RemoteOrderDataSourceFactory(commonApiProvider, orderApiProvider, specialApiProvider, expressApiProvider, createOrderApiProvider);
    }

    @Override
    public RemoteOrderDataSource get() {
        // Providers are read in the RemoteOrderDataSource constructor's order, so each API lands
        // in the matching field.
        return new RemoteOrderDataSource(commonApiProvider.get(), orderApiProvider.get(), specialApiProvider.get(), expressApiProvider.get(), createOrderApiProvider.get());
    }
}

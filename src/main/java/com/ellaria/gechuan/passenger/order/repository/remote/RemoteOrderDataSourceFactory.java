package com.ellaria.gechuan.passenger.order.repository.remote;

import com.ellaria.gechuan.passenger.api.ExpressApi;
import com.ellaria.gechuan.passenger.api.OrderApi;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.passenger.api.SpecialCarService;

import h.b.b;

import i.a.a;

/**
 * Builds a RemoteOrderDataSource from five providers. get() creates a new instance each time and
 * asks every provider again.
 */
public final class RemoteOrderDataSourceFactory implements b<RemoteOrderDataSource> {
    private final a<PassengerService> commonApiProvider;
    private final a<OrderApi> orderApiProvider;
    private final a<SpecialCarService> specialApiProvider;
    private final a<ExpressApi> expressApiProvider;
    private final a<OrderService> createOrderApiProvider;

    /**
     * Provider order matches the RemoteOrderDataSource constructor: common, order, special,
     * express, create-order. The five types differ, so a misordered argument fails to compile
     * instead of wiring the wrong service.
     */
    public RemoteOrderDataSourceFactory(a<PassengerService> commonApiProvider, a<OrderApi> orderApiProvider, a<SpecialCarService> specialApiProvider, a<ExpressApi> expressApiProvider, a<OrderService> createOrderApiProvider) {
        this.commonApiProvider = commonApiProvider;
        this.orderApiProvider = orderApiProvider;
        this.specialApiProvider = specialApiProvider;
        this.expressApiProvider = expressApiProvider;
        this.createOrderApiProvider = createOrderApiProvider;
    }

    /**
     * Static entry point that only calls the constructor with the same arguments.
     */
    public static b<RemoteOrderDataSource> create(a<PassengerService> commonApiProvider, a<OrderApi> orderApiProvider, a<SpecialCarService> specialApiProvider, a<ExpressApi> expressApiProvider, a<OrderService> createOrderApiProvider) {
        return new RemoteOrderDataSourceFactory(commonApiProvider, orderApiProvider, specialApiProvider, expressApiProvider, createOrderApiProvider);
    }

    @Override
    public RemoteOrderDataSource get() {
        return new RemoteOrderDataSource(commonApiProvider.get(), orderApiProvider.get(), specialApiProvider.get(), expressApiProvider.get(), createOrderApiProvider.get());
    }
}

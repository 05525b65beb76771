/*
 * Static helpers that each assign one of BaseOrderActivity's package-private fields, calling the
 * given Provider's get once per call. The caller chooses which helpers run and in what order.
 */
package com.ellaria.gechuan.passenger.module.home;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;

import javax.inject.Provider;

public final class BaseOrderActivity_MembersInjector {
    public static void injectSessionManager(BaseOrderActivity instance, Provider<AddressRepository> manager) {
        instance.sessionManager = manager.get();
    }

    public static void injectHomeManager(BaseOrderActivity instance, Provider<HomePresenter> manager) {
        instance.homeManager = manager.get();
    }

    public static void injectOrderApi(BaseOrderActivity instance, Provider<OrderRepositoryImpl> manager) {
        instance.orderApi = manager.get();
    }
}

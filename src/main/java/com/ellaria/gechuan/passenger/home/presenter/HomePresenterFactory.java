/*
 * Dagger factory that builds a HomePresenter from providers of its three dependencies, through
 * create or the constructor.
 */
package com.ellaria.gechuan.passenger.home.presenter;

import android.content.Context;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {

    private final Provider<Context> contextProvider;
    private final Provider<AddressRepository> routerProvider;
    private final Provider<OrderRepositoryImpl> repositoryProvider;

    public HomePresenterFactory(
            Provider<Context> context,
            Provider<AddressRepository> router,
            Provider<OrderRepositoryImpl> repository
    ) {
        contextProvider = context;
        routerProvider = router;
        repositoryProvider = repository;
    }

    public static Factory<HomePresenter> create(
            Provider<Context> context,
            Provider<AddressRepository> router,
            Provider<OrderRepositoryImpl> repository
    ) {
        return new HomePresenterFactory(context, router, repository);
    }

    /**
     * Calls each provider on every get and builds a new presenter each time. Whether instances are
     * shared is decided by whoever wraps this factory.
     */
    @Override
    public HomePresenter get() {
        return new HomePresenter(contextProvider.get(), routerProvider.get(), repositoryProvider.get());
    }
}

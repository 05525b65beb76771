package com.ellaria.gechuan.passenger.home.presenter;

import android.content.Context;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;

import h.b.b;

import i.a.a;

/**
 * Builds HomePresenter from three providers supplied at construction.
 */
public final class HomePresenterFactory implements b<HomePresenter> {

    private final a<Context> contextProvider;
    private final a<AddressRepository> routerProvider;
    private final a<OrderRepositoryImpl> repositoryProvider;

    public HomePresenterFactory(
            a<Context> context,
            a<AddressRepository> router,
            a<OrderRepositoryImpl> repository
    ) {
        contextProvider = context;
        routerProvider = router;
        repositoryProvider = repository;
    }

    public static b<HomePresenter> create(
            a<Context> context,
            a<AddressRepository> router,
            a<OrderRepositoryImpl> repository
    ) {
        return new HomePresenterFactory(context, router, repository);
    }

    @Override
    public HomePresenter get() {
        // Each call builds a new HomePresenter and asks each provider for its value at that
        // moment, so no instance is shared between calls.
        return new HomePresenter(contextProvider.get(), routerProvider.get(), repositoryProvider.get());
    }
}

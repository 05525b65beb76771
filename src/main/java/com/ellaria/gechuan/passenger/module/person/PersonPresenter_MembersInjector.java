package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Supplies PersonPresenter's base-class dependencies by passing providers, not values, to
 * BasePresenterInjector.
 */
public final class PersonPresenter_MembersInjector implements a<PersonPresenter> {
    private final i.a.a<HomePresenter> apiServiceProvider;

    private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

    public PersonPresenter_MembersInjector(
            i.a.a<HomePresenter> apiServiceProvider,
            i.a.a<PassengerRepositoryImpl> repositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static a<PersonPresenter> create(
            i.a.a<HomePresenter> apiServiceProvider,
            i.a.a<PassengerRepositoryImpl> repositoryProvider) {
        return new PersonPresenter_MembersInjector(apiServiceProvider, repositoryProvider);
    }

    @Override
    public void a(PersonPresenter instance) {
        // Null throws NullPointerException before either injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The remote presenter from apiServiceProvider is set first, then the user repository.
        BasePresenterInjector.injectRemotePresenter(instance, apiServiceProvider);
        BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
    }
}

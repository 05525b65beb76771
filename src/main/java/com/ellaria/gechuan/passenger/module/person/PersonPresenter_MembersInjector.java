/*
 * Fills an already-built PersonPresenter by handing it to BasePresenterInjector, together with a
 * HomePresenter provider and a PassengerRepositoryImpl provider.
 */
package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonPresenter_MembersInjector implements MembersInjector<PersonPresenter> {
    private final Provider<HomePresenter> apiServiceProvider;

    private final Provider<PassengerRepositoryImpl> repositoryProvider;

    public PersonPresenter_MembersInjector(
            Provider<HomePresenter> apiServiceProvider,
            Provider<PassengerRepositoryImpl> repositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PersonPresenter> create(
            Provider<HomePresenter> apiServiceProvider,
            Provider<PassengerRepositoryImpl> repositoryProvider) {
        return new PersonPresenter_MembersInjector(apiServiceProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(PersonPresenter instance) {
        // A null presenter fails with NullPointerException before either helper runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The HomePresenter provider is injected first and the repository provider second. Each
        // helper receives the provider itself, so when get() is called on it is decided inside
        // BasePresenterInjector.
        BasePresenterInjector.injectRemotePresenter(instance, apiServiceProvider);
        BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
    }
}

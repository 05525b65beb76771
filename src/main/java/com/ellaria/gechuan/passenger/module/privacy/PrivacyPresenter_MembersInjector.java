/*
 * Fills an already-built PrivacyPresenter by passing it to BasePresenterInjector, together with a
 * HomePresenter provider and a PassengerRepositoryImpl provider, in the same way as
 * PersonPresenter_MembersInjector.
 */
package com.ellaria.gechuan.passenger.module.privacy;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrivacyPresenter_MembersInjector implements MembersInjector<PrivacyPresenter> {

    private final Provider<HomePresenter> apiServiceProvider;

    private final Provider<PassengerRepositoryImpl> repositoryProvider;

    public PrivacyPresenter_MembersInjector(
            Provider<HomePresenter> apiServiceProvider,
            Provider<PassengerRepositoryImpl> repositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PrivacyPresenter> create(
            Provider<HomePresenter> apiServiceProvider,
            Provider<PassengerRepositoryImpl> repositoryProvider) {
        return new PrivacyPresenter_MembersInjector( apiServiceProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(PrivacyPresenter instance) {
        // A null presenter fails with NullPointerException before either helper runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The remote helper runs first and the user helper second. Both receive the providers
        // themselves, so when get() runs is decided inside BasePresenterInjector.
        BasePresenterInjector.injectRemotePresenter(instance, apiServiceProvider);
        BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
    }
}

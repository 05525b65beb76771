/*
 * Builds a SecurityPresenter from the view, account-model and preference providers, then runs
 * member injection on it before returning it.
 */
package com.ellaria.gechuan.passenger.module.security;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SecurityPresenterFactory implements Factory<SecurityPresenter> {
    /**
     * Sets the inherited members that the constructor does not take.
     */
    private final MembersInjector<SecurityPresenter> presenterInjector;

    private final Provider<SecurityView> view;

    private final Provider<AccountModel> repository;

    private final Provider<PreferenceHelper> utils;

    public SecurityPresenterFactory(MembersInjector<SecurityPresenter> presenterInjector, Provider<SecurityView> view, Provider<AccountModel> repository, Provider<PreferenceHelper> utils) {
        this.presenterInjector = presenterInjector;
        this.view = view;
        this.repository = repository;
        this.utils = utils;
    }

    public static Factory<SecurityPresenter> create(MembersInjector<SecurityPresenter> presenterInjector, Provider<SecurityView> view, Provider<AccountModel> repository, Provider<PreferenceHelper> utils) {
        return new SecurityPresenterFactory(presenterInjector, view, repository, utils);
    }

    @Override
    public SecurityPresenter get() {
        // All three providers are read on every get(), so each call yields a new presenter; member
        // injection runs after construction and before the presenter is returned.
        return MembersInjectors.injectMembers(presenterInjector, new SecurityPresenter(view.get(), repository.get(), utils.get()));
    }
}

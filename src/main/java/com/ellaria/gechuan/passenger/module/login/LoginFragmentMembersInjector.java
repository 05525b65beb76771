/*
 * Fills a LoginFragment's dependencies from three providers. create and the constructor only store
 * the providers. injectMembers then runs AuthFragmentInjector.injectPresenter with apiProvider,
 * and after that sets presenter and messageHelper by calling get() on their providers.
 */
package com.ellaria.gechuan.passenger.module.login;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<PassengerRepositoryImpl> apiProvider;
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<PreferenceHelper> utilsProvider;

    public LoginFragmentMembersInjector(
            Provider<PassengerRepositoryImpl> apiProvider,
            Provider<LoginPresenter> presenterProvider,
            Provider<PreferenceHelper> utilsProvider) {
        this.apiProvider = apiProvider;
        this.presenterProvider = presenterProvider;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<LoginFragment> create(
            Provider<PassengerRepositoryImpl> apiProvider,
            Provider<LoginPresenter> presenterProvider,
            Provider<PreferenceHelper> utilsProvider) {
        return new LoginFragmentMembersInjector(apiProvider, presenterProvider, utilsProvider);
    }

    @Override
    public void injectMembers(LoginFragment loginFragment) {
        // A null target fails with NullPointerException before any provider is touched.
        if (loginFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before the login-specific fields are set, so whatever AuthFragmentInjector assigns
        // is in place first.
        AuthFragmentInjector.injectPresenter(loginFragment, apiProvider);
        // Calls get() on each injection, so the fragment receives whatever presenterProvider
        // yields at that moment.
        loginFragment.presenter = presenterProvider.get();
        loginFragment.messageHelper = utilsProvider.get();
    }
}

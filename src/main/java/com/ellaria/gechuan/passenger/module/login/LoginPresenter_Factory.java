/*
 * Supplies LoginPresenter instances on demand: each get() pulls one value from each of the five
 * providers, builds a new presenter from them, and only then runs the member injector on it. So
 * constructor dependencies are in place before any injected members are set. Nothing is cached
 * here, so every get() call constructs a separate presenter, whatever the providers return.
 */
package com.ellaria.gechuan.passenger.module.login;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a LoginPresenter from five providers, then passes the new instance together with
 * membersInjector to MembersInjectors.injectMembers. The cast assumes it hands back that LoginPresenter.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    /**
     * Any MembersInjector<LoginPresenter> fits here, for example the one
     * LoginActivity_MembersInjector.create builds; it runs after the constructor.
     */
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<LoginView> loginModelProvider;
    private final Provider<MapManager> apiProvider;
    private final Provider<PassengerRepositoryImpl> passengerProvider;
    private final Provider<ConfigRepository> dataProvider;
    private final Provider<PreferenceHelper> utilsProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector, Provider<LoginView> loginModelProvider, Provider<MapManager> apiProvider, Provider<PassengerRepositoryImpl> passengerProvider, Provider<ConfigRepository> dataProvider, Provider<PreferenceHelper> utilsProvider) {
        this.membersInjector = membersInjector;
        this.loginModelProvider = loginModelProvider;
        this.apiProvider = apiProvider;
        this.passengerProvider = passengerProvider;
        this.dataProvider = dataProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public LoginPresenter get() {
        // Java evaluates the arguments left to right, so the providers are asked in constructor
        // order: view, MapManager, repository, config, preferences. A provider that throws stops
        // the work before the constructor or the injector runs.
        return (LoginPresenter) MembersInjectors.injectMembers(membersInjector, new LoginPresenter(loginModelProvider.get(), apiProvider.get(), passengerProvider.get(), dataProvider.get(), utilsProvider.get()));
    }

    /**
     * Only stores the arguments; no provider is called until get().
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<LoginView> loginModelProvider, Provider<MapManager> apiProvider, Provider<PassengerRepositoryImpl> passengerProvider, Provider<ConfigRepository> dataProvider, Provider<PreferenceHelper> utilsProvider) {
        return new LoginPresenter_Factory(membersInjector, loginModelProvider, apiProvider, passengerProvider, dataProvider, utilsProvider);
    }
}

package com.ellaria.gechuan.passenger.module.login;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Builds a LoginPresenter from five providers, then passes the new instance together with
 * membersInjector to c.a. The cast assumes c.a hands back that LoginPresenter.
 */
public final class LoginPresenter_Factory implements b<LoginPresenter> {
    private final a<LoginPresenter> membersInjector;
    private final i.a.a<LoginView> loginModelProvider;
    private final i.a.a<MapManager> apiProvider;
    private final i.a.a<PassengerRepositoryImpl> passengerProvider;
    private final i.a.a<ConfigRepository> dataProvider;
    private final i.a.a<PreferenceHelper> utilsProvider;

    public LoginPresenter_Factory(a<LoginPresenter> membersInjector, i.a.a<LoginView> loginModelProvider, i.a.a<MapManager> apiProvider, i.a.a<PassengerRepositoryImpl> passengerProvider, i.a.a<ConfigRepository> dataProvider, i.a.a<PreferenceHelper> utilsProvider) {
        this.membersInjector = membersInjector;
        this.loginModelProvider = loginModelProvider;
        this.apiProvider = apiProvider;
        this.passengerProvider = passengerProvider;
        this.dataProvider = dataProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public LoginPresenter get() {
        // Every call reads each provider once and constructs a fresh presenter; nothing is cached
        // here. The argument order is positional and must stay in step with the LoginPresenter
        // constructor.
        return (LoginPresenter) c.a(membersInjector, new LoginPresenter(loginModelProvider.get(), apiProvider.get(), passengerProvider.get(), dataProvider.get(), utilsProvider.get()));
    }

    /**
     * Static counterpart of the constructor, taking the same six arguments in the same order.
     */
    public static b<LoginPresenter> create(a<LoginPresenter> membersInjector, i.a.a<LoginView> loginModelProvider, i.a.a<MapManager> apiProvider, i.a.a<PassengerRepositoryImpl> passengerProvider, i.a.a<ConfigRepository> dataProvider, i.a.a<PreferenceHelper> utilsProvider) {
        return new LoginPresenter_Factory(membersInjector, loginModelProvider, apiProvider, passengerProvider, dataProvider, utilsProvider);
    }
}

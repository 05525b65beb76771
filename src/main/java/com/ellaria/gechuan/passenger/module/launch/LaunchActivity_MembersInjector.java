package com.ellaria.gechuan.passenger.module.launch;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.a;

/**
 * This assigns LaunchActivity's fields directly from the same package, so they must stay
 * non-private. onCreate calls inject before reading them.
 */
public final class LaunchActivity_MembersInjector implements a<LaunchActivity> {
    private final i.a.a<PreferenceHelper> preferencesProvider;
    private final i.a.a<HomePresenter> userRepositoryProvider;
    private final i.a.a<FlightModel> adRepositoryProvider;
    private final i.a.a<ConfigRepository> configRepositoryProvider;

    public LaunchActivity_MembersInjector(i.a.a<PreferenceHelper> preferencesProvider,
                                          i.a.a<HomePresenter> userRepositoryProvider,
                                          i.a.a<FlightModel> adRepositoryProvider,
                                          i.a.a<ConfigRepository> configRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.adRepositoryProvider = adRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public static a<LaunchActivity> create(i.a.a<PreferenceHelper> preferencesProvider,
                                           i.a.a<HomePresenter> userRepositoryProvider,
                                           i.a.a<FlightModel> adRepositoryProvider,
                                           i.a.a<ConfigRepository> configRepositoryProvider) {
        return new LaunchActivity_MembersInjector(
                preferencesProvider, userRepositoryProvider, adRepositoryProvider, configRepositoryProvider);
    }

    @Override
    public void a(LaunchActivity instance) {
        // A null instance is rejected before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get() is called once per injection. Whether instances are shared depends
        // on the provider.
        instance.preferences = preferencesProvider.get();
        instance.userRepository = userRepositoryProvider.get();
        instance.adRepository = adRepositoryProvider.get();
        instance.configRepository = configRepositoryProvider.get();
    }
}

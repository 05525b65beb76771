/*
 * Copies four dependencies from their providers into the package-private fields of a
 * LaunchActivity. The create method builds the injector, and injectMembers is then called with the
 * activity. Each call takes a fresh get() from every provider, so whether objects are shared
 * depends on each provider, not on this class.
 */
package com.ellaria.gechuan.passenger.module.launch;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
    private final Provider<PreferenceHelper> preferencesProvider;
    private final Provider<HomePresenter> userRepositoryProvider;
    private final Provider<FlightModel> adRepositoryProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;

    public LaunchActivity_MembersInjector(Provider<PreferenceHelper> preferencesProvider,
                                          Provider<HomePresenter> userRepositoryProvider,
                                          Provider<FlightModel> adRepositoryProvider,
                                          Provider<ConfigRepository> configRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.adRepositoryProvider = adRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    /**
     * Static factory that only forwards the four providers to the constructor.
     */
    public static MembersInjector<LaunchActivity> create(Provider<PreferenceHelper> preferencesProvider,
                                           Provider<HomePresenter> userRepositoryProvider,
                                           Provider<FlightModel> adRepositoryProvider,
                                           Provider<ConfigRepository> configRepositoryProvider) {
        return new LaunchActivity_MembersInjector(
                preferencesProvider, userRepositoryProvider, adRepositoryProvider, configRepositoryProvider);
    }

    @Override
    public void injectMembers(LaunchActivity instance) {
        // Fails fast before any field is assigned. The fields being filled are package-private,
        // which is why this class sits in the activity's package.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = preferencesProvider.get();
        instance.userRepository = userRepositoryProvider.get();
        instance.adRepository = adRepositoryProvider.get();
        instance.configRepository = configRepositoryProvider.get();
    }
}

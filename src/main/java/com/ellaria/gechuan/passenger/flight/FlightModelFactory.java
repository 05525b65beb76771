/*
 * Dagger factory that creates a FlightModel with the API and preference helper taken from its
 * providers, then runs the members injector on it before returning. The injection step assigns the
 * storage field a second time, so the model ends up with whatever the injector's provider returns.
 * Each get() builds a fresh model.
 */
package com.ellaria.gechuan.passenger.flight;

import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FlightModelFactory implements Factory<FlightModel> {
  private final dagger.MembersInjector<FlightModel> membersInjector;
  private final Provider<PassengerApi> apiProvider;

  private final Provider<PreferenceHelper> storageProvider;

  public FlightModelFactory(dagger.MembersInjector<FlightModel> membersInjector,
      Provider<PassengerApi> apiProvider, Provider<PreferenceHelper> storageProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  public static Factory<FlightModel> create(dagger.MembersInjector<FlightModel> membersInjector,
      Provider<PassengerApi> apiProvider, Provider<PreferenceHelper> storageProvider) {
    return new FlightModelFactory(membersInjector, apiProvider, storageProvider);
  }

  @Override
  public FlightModel get() {
    FlightModel model = new FlightModel(apiProvider.get(), storageProvider.get());
    MembersInjectors.injectMembers(membersInjector, model);
    return model;
  }
}

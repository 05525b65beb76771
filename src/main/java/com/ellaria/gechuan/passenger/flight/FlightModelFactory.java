package com.ellaria.gechuan.passenger.flight;

import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.b.b;

import h.b.c;

import i.a.a;

/**
 * Builds a fresh FlightModel per get(). Both providers are read on every call.
 */
public final class FlightModelFactory implements b<FlightModel> {
  private final h.a<FlightModel> membersInjector;
  private final a<PassengerApi> apiProvider;

  private final a<PreferenceHelper> storageProvider;

  public FlightModelFactory(h.a<FlightModel> membersInjector,
      a<PassengerApi> apiProvider, a<PreferenceHelper> storageProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  public static b<FlightModel> create(h.a<FlightModel> membersInjector,
      a<PassengerApi> apiProvider, a<PreferenceHelper> storageProvider) {
    return new FlightModelFactory(membersInjector, apiProvider, storageProvider);
  }

  @Override
  public FlightModel get() {
    FlightModel model = new FlightModel(apiProvider.get(), storageProvider.get());
    // Runs after construction, so the members injector's storage replaces the one just passed to
    // the constructor.
    c.a(membersInjector, model);
    return model;
  }
}

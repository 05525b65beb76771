package com.ellaria.gechuan.passenger.flight;

import com.ellaria.gechuan.utils.PreferenceHelper;

import i.a.a;

/**
 * Sets FlightModel.storage after construction, overwriting the value the constructor stored.
 */
public final class FlightModelMembersInjector implements h.a<FlightModel> {
  private final a<PreferenceHelper> storageProvider;

  public FlightModelMembersInjector(a<PreferenceHelper> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static h.a<FlightModel> create(a<PreferenceHelper> storageProvider) {
    return new FlightModelMembersInjector(storageProvider);
  }

  @Override public void a(FlightModel instance) {
    // A null instance fails at once with NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storage = storageProvider.get();
  }
}

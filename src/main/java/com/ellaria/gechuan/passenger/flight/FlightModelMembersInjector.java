/*
 * Dagger members injector for FlightModel. It rejects a null instance with a NullPointerException
 * and otherwise sets the package-private storage field from its provider, so that field must stay
 * non-private.
 */
package com.ellaria.gechuan.passenger.flight;

import com.ellaria.gechuan.utils.PreferenceHelper;

import javax.inject.Provider;

public final class FlightModelMembersInjector implements dagger.MembersInjector<FlightModel> {
  private final Provider<PreferenceHelper> storageProvider;

  public FlightModelMembersInjector(Provider<PreferenceHelper> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static dagger.MembersInjector<FlightModel> create(Provider<PreferenceHelper> storageProvider) {
    return new FlightModelMembersInjector(storageProvider);
  }

  @Override public void injectMembers(FlightModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storage = storageProvider.get();
  }
}

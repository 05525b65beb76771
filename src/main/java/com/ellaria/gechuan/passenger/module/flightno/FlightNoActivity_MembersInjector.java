/*
 * Supplies FlightNoActivity with its FlightModel as a Dagger MembersInjector. Each injectMembers
 * call gets a value from the provider and stores it in the activity's flightNoRepository field.
 */
package com.ellaria.gechuan.passenger.module.flightno;

import com.ellaria.gechuan.passenger.flight.FlightModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FlightNoActivity_MembersInjector implements MembersInjector<FlightNoActivity> {
  private final Provider<FlightModel> repositoryProvider;

  public FlightNoActivity_MembersInjector(Provider<FlightModel> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FlightNoActivity> create(Provider<FlightModel> repositoryProvider) {
    return new FlightNoActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FlightNoActivity instance) {
    // Rejects a null activity with a NullPointerException before reading the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target field is package-private, so this class in the same package can assign it
    // directly.
    instance.flightNoRepository = repositoryProvider.get();
  }
}

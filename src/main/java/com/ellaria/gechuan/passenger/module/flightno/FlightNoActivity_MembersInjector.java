package com.ellaria.gechuan.passenger.module.flightno;

import com.ellaria.gechuan.passenger.flight.FlightModel;

import h.a;

public final class FlightNoActivity_MembersInjector implements a<FlightNoActivity> {
  private final i.a.a<FlightModel> repositoryProvider;

  public FlightNoActivity_MembersInjector(i.a.a<FlightModel> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static a<FlightNoActivity> create(i.a.a<FlightModel> repositoryProvider) {
    return new FlightNoActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void a(FlightNoActivity instance) {
    // A null instance fails fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, so flightNoRepository must not become private.
    instance.flightNoRepository = repositoryProvider.get();
  }
}

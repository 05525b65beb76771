package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Not cached: every get() builds a new CustomPresenter.
 */
public final class CustomPresenter_Factory implements b<CustomPresenter> {
  private final a<CustomPresenter> membersInjector;

  private final i.a.a<CustomView> viewProvider;

  private final i.a.a<FlightModel> repositoryProvider;

  private final i.a.a<ConfigRepository> configProvider;

  public CustomPresenter_Factory(
      a<CustomPresenter> membersInjector,
      i.a.a<CustomView> viewProvider,
      i.a.a<FlightModel> repositoryProvider,
      i.a.a<ConfigRepository> configProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  public static b<CustomPresenter> create(
      a<CustomPresenter> membersInjector,
      i.a.a<CustomView> viewProvider,
      i.a.a<FlightModel> repositoryProvider,
      i.a.a<ConfigRepository> configProvider) {
    return new CustomPresenter_Factory(
        membersInjector, viewProvider, repositoryProvider, configProvider);
  }

  @Override
  public CustomPresenter get() {
    // Constructor arguments come first. Members injection runs after, so fields it sets are not
    // usable inside the constructor.
    CustomPresenter presenter =
        new CustomPresenter(viewProvider.get(), repositoryProvider.get(), configProvider.get());
    c.a(membersInjector, presenter);
    return presenter;
  }
}

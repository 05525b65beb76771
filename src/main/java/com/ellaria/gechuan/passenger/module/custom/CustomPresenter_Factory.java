/*
 * Builds a CustomPresenter on every get(). The view, repository and config come from their
 * providers and go to the constructor, then membersInjector fills the fields the constructor does
 * not set. Nothing is cached, so two calls give two presenters that share whatever those providers
 * return.
 */
package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CustomPresenter_Factory implements Factory<CustomPresenter> {
  private final MembersInjector<CustomPresenter> membersInjector;

  private final Provider<CustomView> viewProvider;

  private final Provider<FlightModel> repositoryProvider;

  private final Provider<ConfigRepository> configProvider;

  public CustomPresenter_Factory(
      MembersInjector<CustomPresenter> membersInjector,
      Provider<CustomView> viewProvider,
      Provider<FlightModel> repositoryProvider,
      Provider<ConfigRepository> configProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  public static Factory<CustomPresenter> create(
      MembersInjector<CustomPresenter> membersInjector,
      Provider<CustomView> viewProvider,
      Provider<FlightModel> repositoryProvider,
      Provider<ConfigRepository> configProvider) {
    return new CustomPresenter_Factory(
        membersInjector, viewProvider, repositoryProvider, configProvider);
  }

  @Override
  public CustomPresenter get() {
    CustomPresenter presenter =
        new CustomPresenter(viewProvider.get(), repositoryProvider.get(), configProvider.get());
    // Field injection must follow the constructor because it writes into the object just built.
    // MembersInjectors.injectMembers returns that same instance.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }
}

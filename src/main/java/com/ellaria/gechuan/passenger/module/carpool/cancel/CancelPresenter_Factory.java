/*
 * Builds a new CancelPresenter on each get. It takes fresh values from the view, carpool
 * repository and config providers and passes them to the constructor. It then lets the members
 * injector fill the base-class fields. DaggerCancelComponent creates one such factory and hands it
 * to the fragment injector.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
  /**
   * Fills the fields declared on BasePresenter, which the constructor does not take.
   */
  private final MembersInjector<CancelPresenter> presenterInjector;

  private final Provider<CancelView> viewProvider;

  private final Provider<CarpoolRepository> repositoryProvider;

  private final Provider<ConfigRepository> configProvider;

  public CancelPresenter_Factory(
      MembersInjector<CancelPresenter> presenterInjector,
      Provider<CancelView> viewProvider,
      Provider<CarpoolRepository> repositoryProvider,
      Provider<ConfigRepository> configProvider) {
    this.presenterInjector = presenterInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CancelPresenter get() {
    MembersInjector<CancelPresenter> injector = presenterInjector;
    CancelPresenter presenter =
        new CancelPresenter(
            viewProvider.get(), repositoryProvider.get(), configProvider.get());
    // Members are filled after construction, so the constructor cannot use the base-class fields
    // set here.
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }

  public static Factory<CancelPresenter> create(
      MembersInjector<CancelPresenter> presenterInjector,
      Provider<CancelView> viewProvider,
      Provider<CarpoolRepository> repositoryProvider,
      Provider<ConfigRepository> configProvider) {
    return new CancelPresenter_Factory(
        presenterInjector, viewProvider, repositoryProvider, configProvider);
  }
}

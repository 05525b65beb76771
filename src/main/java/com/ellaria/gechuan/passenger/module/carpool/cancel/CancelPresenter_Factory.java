package com.ellaria.gechuan.passenger.module.carpool.cancel;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Every get builds a new CancelPresenter and applies its member injector before returning it.
 */
public final class CancelPresenter_Factory implements b<CancelPresenter> {
  private final a<CancelPresenter> presenterInjector;

  private final i.a.a<CancelView> viewProvider;

  private final i.a.a<CarpoolRepository> repositoryProvider;

  private final i.a.a<ConfigRepository> configProvider;

  public CancelPresenter_Factory(
      a<CancelPresenter> presenterInjector,
      i.a.a<CancelView> viewProvider,
      i.a.a<CarpoolRepository> repositoryProvider,
      i.a.a<ConfigRepository> configProvider) {
    this.presenterInjector = presenterInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CancelPresenter get() {
    a<CancelPresenter> injector = presenterInjector;
    // Arguments follow the CancelPresenter constructor order: view, carpool repository, config
    // repository.
    CancelPresenter presenter =
        new CancelPresenter(
            viewProvider.get(), repositoryProvider.get(), configProvider.get());
    c.a(injector, presenter);
    return presenter;
  }

  public static b<CancelPresenter> create(
      a<CancelPresenter> presenterInjector,
      i.a.a<CancelView> viewProvider,
      i.a.a<CarpoolRepository> repositoryProvider,
      i.a.a<ConfigRepository> configProvider) {
    return new CancelPresenter_Factory(
        presenterInjector, viewProvider, repositoryProvider, configProvider);
  }
}

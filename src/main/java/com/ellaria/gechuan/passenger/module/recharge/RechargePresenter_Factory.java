package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.location.MapManager;

import h.b.b;
import h.b.c;

public final class RechargePresenter_Factory implements b<RechargePresenter> {
  private final h.a<RechargePresenter> membersInjector;

  private final i.a.a<RechargeView> viewProvider;

  private final i.a.a<AccountModel> apiProvider;

  private final i.a.a<MapManager> userStoreProvider;

  private final i.a.a<ConfigRepository> cacheProvider;

  /**
   * cacheProvider fills the constructor's ConfigRepository argument, whatever its name suggests.
   */
  public RechargePresenter_Factory(
      h.a<RechargePresenter> membersInjector,
      i.a.a<RechargeView> viewProvider,
      i.a.a<AccountModel> apiProvider,
      i.a.a<MapManager> userStoreProvider,
      i.a.a<ConfigRepository> cacheProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userStoreProvider = userStoreProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call builds a new presenter; the constructor runs before membersInjector is involved, so
   * it cannot rely on injected fields such as cache.
   */
  @Override
  public RechargePresenter get() {
    RechargePresenter presenter =
        new RechargePresenter(viewProvider.get(), apiProvider.get(), userStoreProvider.get(), cacheProvider.get());
    c.a(membersInjector, presenter);
    return presenter;
  }

  public static b<RechargePresenter> create(
      h.a<RechargePresenter> membersInjector,
      i.a.a<RechargeView> viewProvider,
      i.a.a<AccountModel> apiProvider,
      i.a.a<MapManager> userStoreProvider,
      i.a.a<ConfigRepository> cacheProvider) {
    return new RechargePresenter_Factory(
        membersInjector, viewProvider, apiProvider, userStoreProvider, cacheProvider);
  }
}

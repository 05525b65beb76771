/*
 * Builds a RechargePresenter on every get. It takes the view, AccountModel, MapManager and
 * ConfigRepository from their providers for the constructor, then runs the members injector so the
 * remaining fields are set before the presenter is returned. No instance is kept, so each get, and
 * therefore each fragment injection, yields a separate presenter.
 */
package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.location.MapManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> membersInjector;

  private final Provider<RechargeView> viewProvider;

  private final Provider<AccountModel> apiProvider;

  private final Provider<MapManager> userStoreProvider;

  private final Provider<ConfigRepository> cacheProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RechargeView> viewProvider,
      Provider<AccountModel> apiProvider,
      Provider<MapManager> userStoreProvider,
      Provider<ConfigRepository> cacheProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userStoreProvider = userStoreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RechargePresenter get() {
    RechargePresenter presenter =
        new RechargePresenter(viewProvider.get(), apiProvider.get(), userStoreProvider.get(), cacheProvider.get());
    // Must follow construction and precede the return. Skipping it would leave cache unset, and
    // getPayBean would then fail on the first call from initViews.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RechargeView> viewProvider,
      Provider<AccountModel> apiProvider,
      Provider<MapManager> userStoreProvider,
      Provider<ConfigRepository> cacheProvider) {
    return new RechargePresenter_Factory(
        membersInjector, viewProvider, apiProvider, userStoreProvider, cacheProvider);
  }
}

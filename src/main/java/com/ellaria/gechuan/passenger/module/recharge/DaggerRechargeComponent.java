package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.b.b;
import i.a.a;

/**
 * Wires the recharge fragment and presenter from a RechargeModule and the app-wide AppComponent.
 */
public final class DaggerRechargeComponent implements RechargeComponent {
  private a<AccountModel> dataRepositoryProvider;

  private a<PreferenceHelper> utilsProvider;

  private h.a<RechargePresenter> presenterMembersInjector;

  private a<RechargeView> viewProvider;

  private a<RechargePresenter> presenterProvider;

  private h.a<RechargeFragment> fragmentInjector;

  private a<MapManager> cacheProvider;

  private a<ConfigRepository> storeProvider;

  private a<PassengerRepositoryImpl> apiProvider;

  private a<HomePresenter> dataSourceProvider;

  private DaggerRechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current field values, so every provider must be
   * assigned before the factory that takes it; fragmentInjector comes last.
   */
  private void initialize(final Builder builder) {
    this.apiProvider = new b<PassengerRepositoryImpl>() {
      // Captures the component once, when initialize runs.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepositoryImpl get() {
        // Each get asks appComponent again rather than keeping the result.
        PassengerRepositoryImpl repository = appComponent.getLoginRepository();
        h.b.d.b(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };

    this.dataSourceProvider = new b<HomePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomePresenter get() {
        HomePresenter dataSource = appComponent.getOrderRepository();
        h.b.d.b(dataSource, "Cannot return null from a non-@Nullable component method");
        return dataSource;
      }
    };

    this.utilsProvider = new b<PreferenceHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceHelper get() {
        PreferenceHelper utils = appComponent.getUtils();
        h.b.d.b(utils, "Cannot return null from a non-@Nullable component method");
        return utils;
      }
    };

    this.presenterMembersInjector = RechargePresenter_MembersInjector.create(
        dataSourceProvider, apiProvider, utilsProvider);

    this.viewProvider = RechargeModule_ProvideViewFactory.create(builder.rechargeModule);

    this.dataRepositoryProvider = new b<AccountModel>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountModel get() {
        AccountModel dataRepository = appComponent.getCarRepository();
        h.b.d.b(dataRepository, "Cannot return null from a non-@Nullable component method");
        return dataRepository;
      }
    };

    this.cacheProvider = new b<MapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MapManager get() {
        MapManager cache = appComponent.getTripRepository();
        h.b.d.b(cache, "Cannot return null from a non-@Nullable component method");
        return cache;
      }
    };

    this.storeProvider = new b<ConfigRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ConfigRepository get() {
        ConfigRepository store = appComponent.getRecordRepository();
        h.b.d.b(store, "Cannot return null from a non-@Nullable component method");
        return store;
      }
    };

    // The last provider becomes the presenter constructor's configStore argument.
    this.presenterProvider =
        RechargePresenter_Factory.create(
            presenterMembersInjector, viewProvider, dataRepositoryProvider, cacheProvider, storeProvider);

    // Each inject call pulls a new presenter from presenterProvider.
    this.fragmentInjector = RechargeFragment_MembersInjector.create(apiProvider, presenterProvider);
  }

  @Override
  public void inject(RechargeFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class Builder {
    private RechargeModule rechargeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here rather than on first injection.
     */
    public RechargeComponent build() {
      if (rechargeModule == null) {
        throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeComponent(this);
    }

    public Builder rechargeModule(RechargeModule rechargeModule) {
      h.b.d.a(rechargeModule);
      this.rechargeModule = rechargeModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      h.b.d.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

/*
 * Wires the recharge screen's dependencies. A Builder collects a RechargeModule and an
 * AppComponent, and initialize turns them into providers that each read one object from the
 * AppComponent or the module. Those providers feed a presenter members injector and
 * RechargePresenter_Factory, which in turn feed the fragment injector. As a result, inject builds
 * a fresh RechargePresenter for the fragment on every call. Each provider is created once per
 * component, and initialize must assign them in dependency order.
 */
package com.ellaria.gechuan.passenger.module.recharge;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerRechargeComponent implements RechargeComponent {
  private Provider<AccountModel> dataRepositoryProvider;

  private Provider<PreferenceHelper> utilsProvider;

  private MembersInjector<RechargePresenter> presenterMembersInjector;

  private Provider<RechargeView> viewProvider;

  private Provider<RechargePresenter> presenterProvider;

  private MembersInjector<RechargeFragment> fragmentInjector;

  private Provider<MapManager> cacheProvider;

  private Provider<ConfigRepository> storeProvider;

  private Provider<PassengerRepositoryImpl> apiProvider;

  private Provider<HomePresenter> dataSourceProvider;

  private DaggerRechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each AppComponent-backed factory copies the builder's appComponent into its own field when
    // it is created and asks that component again on every get, so nothing here caches the result.
    // A null return throws NullPointerException with the message shown.
    this.apiProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepositoryImpl get() {
        PassengerRepositoryImpl repository = appComponent.getLoginRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };

    this.dataSourceProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomePresenter get() {
        HomePresenter dataSource = appComponent.getOrderRepository();
        Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
        return dataSource;
      }
    };

    this.utilsProvider = new Factory<PreferenceHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceHelper get() {
        PreferenceHelper utils = appComponent.getUtils();
        Preconditions.checkNotNull(utils, "Cannot return null from a non-@Nullable component method");
        return utils;
      }
    };

    // This runs only after the three providers above are assigned, because create captures the
    // field values at this moment; moving it earlier would hand it null providers.
    this.presenterMembersInjector = RechargePresenter_MembersInjector.create(
        dataSourceProvider, apiProvider, utilsProvider);

    // The factory reads the view from the module on each get; for the fragment this is the
    // fragment itself, passed in through new RechargeModule(this).
    this.viewProvider = RechargeModule_ProvideViewFactory.create(builder.rechargeModule);

    this.dataRepositoryProvider = new Factory<AccountModel>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountModel get() {
        AccountModel dataRepository = appComponent.getCarRepository();
        Preconditions.checkNotNull(dataRepository, "Cannot return null from a non-@Nullable component method");
        return dataRepository;
      }
    };

    this.cacheProvider = new Factory<MapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MapManager get() {
        MapManager cache = appComponent.getTripRepository();
        Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable component method");
        return cache;
      }
    };

    this.storeProvider = new Factory<ConfigRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ConfigRepository get() {
        ConfigRepository store = appComponent.getRecordRepository();
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable component method");
        return store;
      }
    };

    // This depends on the members injector and the four providers assigned above. Its get builds a
    // new presenter each time and then runs the members injector on it.
    this.presenterProvider =
        RechargePresenter_Factory.create(
            presenterMembersInjector, viewProvider, dataRepositoryProvider, cacheProvider, storeProvider);

    // Assigned last, since it needs both apiProvider and the finished presenterProvider.
    this.fragmentInjector = RechargeFragment_MembersInjector.create(apiProvider, presenterProvider);
  }

  /**
   * Runs the fragment injector, which passes apiProvider to AuthFragmentInjector and sets
   * presenter to a newly built RechargePresenter; RechargeFragment.onAttach calls this.
   */
  @Override
  public void inject(RechargeFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RechargeModule rechargeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one stops construction here with IllegalStateException
     * naming the missing class, before initialize can read a null appComponent or module.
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
      // Rejects null at once with NullPointerException, so build's null check only catches setters
      // that were never called.
      Preconditions.checkNotNull(rechargeModule);
      this.rechargeModule = rechargeModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import i.a.a;

/**
 * Wires HistoryFragment's dependencies. HistoryFragment.onAttach builds a new component each time
 * it attaches.
 */
public final class DaggerHistoryComponent implements HistoryComponent {
  private a<AccountModel> sessionProvider;

  private a<HistoryView> viewProvider;

  private a<PassengerRepositoryImpl> repositoryProvider;

  private a<HomePresenter> apiProvider;

  private h.a<HistoryPresenter> presenterInjector;

  private a<HistoryPresenter> presenterProvider;

  private h.a<HistoryFragment> fragmentInjector;

  private DaggerHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: presenterInjector needs apiProvider and repositoryProvider, and
   * presenterProvider needs it plus viewProvider and sessionProvider. fragmentInjector needs
   * presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new h.b.b<PassengerRepositoryImpl>() {
          // builder.appComponent is copied here when the provider is created; later Builder
          // changes do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            PassengerRepositoryImpl repository = appComponent.getLoginRepository();
            h.b.d.b(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    this.apiProvider =
        new h.b.b<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            HomePresenter repository = appComponent.getOrderRepository();
            h.b.d.b(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    this.presenterInjector = HistoryPresenter_MembersInjector.create(apiProvider, repositoryProvider);
    this.viewProvider = HistoryModule_ProvideViewFactory.create(builder.module);
    this.sessionProvider =
        new h.b.b<AccountModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountModel get() {
            AccountModel repository = appComponent.getCarRepository();
            h.b.d.b(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    // HistoryPresenter_Factory builds a new presenter on every get, so each inject call gives the
    // fragment its own presenter.
    this.presenterProvider = HistoryPresenter_Factory.create(presenterInjector, viewProvider, sessionProvider);
    this.fragmentInjector = HistoryFragment_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(HistoryFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HistoryModule module;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      h.b.d.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder module(HistoryModule module) {
      h.b.d.a(module);
      this.module = module;
      return this;
    }

    /**
     * Both module and appComponent are required; a missing one throws IllegalStateException here.
     */
    public HistoryComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            HistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }
  }
}

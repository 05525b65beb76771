package com.ellaria.gechuan.passenger.module.invoice.billing;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import i.a.a;

/**
 * Builds the BillingFragment object graph once, in the constructor; each injectInto call then
 * reuses the same wiring.
 */
public final class DaggerBillingComponent implements BillingFragmentInjector {
  private a<AccountModel> sessionProvider;

  private a<BillingView> viewProvider;

  private a<PassengerRepositoryImpl> repositoryProvider;

  private a<HomePresenter> apiProvider;

  private h.a<BillingPresenter> presenterInjector;

  private a<BillingPresenter> presenterProvider;

  private h.a<BillingFragment> fragmentInjector;

  private DaggerBillingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: presenterInjector needs apiProvider and repositoryProvider, and
   * presenterProvider needs presenterInjector, viewProvider and sessionProvider. fragmentInjector
   * needs presenterProvider. Each must be assigned before it is passed on.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new h.b.b<PassengerRepositoryImpl>() {
          // builder.appComponent is copied into this field when the provider is created, so later
          // changes to the Builder do not reach it.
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
    this.presenterInjector = BillingPresenter_MembersInjector.create(apiProvider, repositoryProvider);
    this.viewProvider = BillingViewModule_ProvideViewFactory.create(builder.module);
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
    this.presenterProvider = BillingPresenter_Factory.create(presenterInjector, viewProvider, sessionProvider);
    this.fragmentInjector = BillingFragment_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectInto(BillingFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private BillingViewModule module;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      h.b.d.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder module(BillingViewModule module) {
      h.b.d.a(module);
      this.module = module;
      return this;
    }

    /**
     * Both module and appComponent are required. A missing one fails here with
     * IllegalStateException, not later during injection.
     */
    public BillingFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            BillingViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillingComponent(this);
    }
  }
}

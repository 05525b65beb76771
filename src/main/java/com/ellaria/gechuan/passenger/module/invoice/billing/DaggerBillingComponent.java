/*
 * Wires the billing screen's dependencies. A Builder collects an AppComponent and a
 * BillingViewModule, and the private constructor turns them into chained providers that injectInto
 * uses to fill a BillingFragment. Three anonymous factories pull PassengerRepositoryImpl,
 * HomePresenter and AccountModel from the AppComponent on every get and reject null. These
 * providers feed a BillingPresenter provider, and that provider plus the repository provider feed
 * the fragment's members injector. Nothing is cached, so each injection asks the AppComponent and
 * the module again.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerBillingComponent implements BillingFragmentInjector {
  private Provider<AccountModel> sessionProvider;

  private Provider<BillingView> viewProvider;

  private Provider<PassengerRepositoryImpl> repositoryProvider;

  private Provider<HomePresenter> apiProvider;

  private MembersInjector<BillingPresenter> presenterInjector;

  private Provider<BillingPresenter> presenterProvider;

  private MembersInjector<BillingFragment> fragmentInjector;

  private DaggerBillingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call keeps the provider fields as they are at that moment, so
   * every provider must be assigned before any line that passes it on. Moving presenterProvider
   * above sessionProvider, for example, would hand it null.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new Factory<PassengerRepositoryImpl>() {
          // Copied from the builder when this factory is constructed, so later changes to the
          // builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            PassengerRepositoryImpl repository = appComponent.getLoginRepository();
            dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    this.apiProvider =
        new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            HomePresenter repository = appComponent.getOrderRepository();
            dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    // The HomePresenter provider fills the first slot and the repository provider the second,
    // matching the parameter types of create.
    this.presenterInjector = BillingPresenter_MembersInjector.create(apiProvider, repositoryProvider);
    this.viewProvider = BillingViewModule_ProvideViewFactory.create(builder.module);
    this.sessionProvider =
        new Factory<AccountModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountModel get() {
            AccountModel repository = appComponent.getCarRepository();
            dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    this.presenterProvider = BillingPresenter_Factory.create(presenterInjector, viewProvider, sessionProvider);
    this.fragmentInjector = BillingFragment_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  /**
   * Each call builds a fresh BillingPresenter through presenterProvider and hands it, together
   * with the repository, to the fragment.
   */
  @Override
  public void injectInto(BillingFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private BillingViewModule module;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder module(BillingViewModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * Both parts are required. A missing one fails here with IllegalStateException, while passing
     * null to a setter fails earlier in checkNotNull.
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

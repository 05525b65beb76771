/*
 * Builds the dependency graph for the invoice history screen. The Builder must receive an
 * AppComponent and a HistoryModule, and initialize chains providers from them.
 * inject(HistoryFragment) then hands the fragment a new HistoryPresenter and the
 * PassengerRepositoryImpl. The presenter is built from the module's HistoryView and an
 * AccountModel, then gets a HomePresenter and the repository through its members injector. All
 * three AppComponent lookups run again on every get and throw if the component returns null.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerHistoryComponent implements HistoryComponent {
  private Provider<AccountModel> sessionProvider;

  private Provider<HistoryView> viewProvider;

  private Provider<PassengerRepositoryImpl> repositoryProvider;

  private Provider<HomePresenter> apiProvider;

  private MembersInjector<HistoryPresenter> presenterInjector;

  private Provider<HistoryPresenter> presenterProvider;

  private MembersInjector<HistoryFragment> fragmentInjector;

  private DaggerHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order because each create call keeps the providers it is
   * given. presenterInjector needs the first two, presenterProvider needs the injector, view and
   * session providers, and fragmentInjector comes last.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new Factory<PassengerRepositoryImpl>() {
          // Captured when the anonymous factory is constructed, not read from the builder on each
          // get.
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
    this.presenterInjector = HistoryPresenter_MembersInjector.create(apiProvider, repositoryProvider);
    this.viewProvider = HistoryModule_ProvideViewFactory.create(builder.module);
    this.sessionProvider =
        new Factory<AccountModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountModel get() {
            // getCarRepository supplies the AccountModel that HistoryPresenter uses to load
            // invoice history pages.
            AccountModel repository = appComponent.getCarRepository();
            dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    this.presenterProvider = HistoryPresenter_Factory.create(presenterInjector, viewProvider, sessionProvider);
    this.fragmentInjector = HistoryFragment_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(HistoryFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HistoryModule module;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder module(HistoryModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * The module is checked before the AppComponent, so when both are missing the message names
     * HistoryModule.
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

/*
 * Wires the providers that inject a CancelFragment and its presenter. Builder.build needs both a
 * CancelModule, which supplies the view, and an AppComponent. initialize then creates providers
 * that read repositories from the app component on each call. It combines them into the presenter
 * factory and then into the fragment injector, which inject uses.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCancelComponent implements CancelComponent {
  private Provider<PassengerRepositoryImpl> repositoryProvider;

  private Provider<HomePresenter> apiProvider;

  private MembersInjector<CancelPresenter> presenterInjector;

  private Provider<CancelView> viewProvider;

  private Provider<CarpoolRepository> orderRepositoryProvider;

  private Provider<ConfigRepository> configProvider;

  private Provider<CancelPresenter> presenterProvider;

  private MembersInjector<CancelFragment> fragmentInjector;

  private DaggerCancelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they are at that moment.
   * A provider must therefore be assigned before anything built from it, or a null would be
   * captured.
   */
  private void initialize(final Builder builder) {

    this.repositoryProvider =
        new Factory<PassengerRepositoryImpl>() {
          // Copied from the builder when the factory is created, and used on every later get.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            // Read from the app component on each get; a null result throws NullPointerException
            // instead of reaching the fragment.
            PassengerRepositoryImpl repository = appComponent.getLoginRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };

    this.apiProvider =
        new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            // The HomePresenter comes from getOrderRepository and is later handed to the
            // presenter's base-class injector.
            HomePresenter api = appComponent.getOrderRepository();
            Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
            return api;
          }
        };

    this.presenterInjector =
        CancelPresenter_MembersInjector.create(apiProvider, repositoryProvider);

    this.viewProvider = CancelModule_ProvideViewFactory.create(builder.viewModule);
    this.orderRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            // The carpool repository comes from getMessageRepository; it serves both the
            // route-info load and the cancel request.
            CarpoolRepository repository = appComponent.getMessageRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };

    this.configProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            // The config source comes from getRecordRepository and gives the presenter its service
            // phone number.
            ConfigRepository config = appComponent.getRecordRepository();
            Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
            return config;
          }
        };

    this.presenterProvider =
        CancelPresenter_Factory.create(
            presenterInjector, viewProvider, orderRepositoryProvider, configProvider);

    // Shares repositoryProvider with the presenter injector, so the fragment and the presenter get
    // their repository from the same app-component call.
    this.fragmentInjector =
        CancelFragment_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(CancelFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CancelModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    public CancelComponent build() {
      // A missing module or app component fails here with IllegalStateException, before any
      // provider is built. Null arguments to the setters fail earlier, in checkNotNull.
      if (viewModule == null) {
        throw new IllegalStateException(CancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCancelComponent(this);
    }

    public Builder viewModule(CancelModule viewModule) {
      Preconditions.checkNotNull(viewModule);
      this.viewModule = viewModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

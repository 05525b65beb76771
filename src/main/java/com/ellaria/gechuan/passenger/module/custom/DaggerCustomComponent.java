/*
 * Wires everything CustomFragment needs. Four providers read a PassengerRepositoryImpl, a
 * HomePresenter, a FlightModel and a ConfigRepository from the AppComponent, and the view comes
 * from CustomViewModule. These feed a presenter injector, a presenter factory and finally the
 * fragment injector that inject() runs. Nothing is cached here: each lookup goes back to the
 * AppComponent or builds a new presenter. The component is created only through builder(), which
 * needs both the module and the AppComponent.
 */
package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomComponent implements CustomComponent {
  private Provider<HomePresenter> apiServiceProvider;

  private Provider<PassengerRepositoryImpl> coreDataManagerProvider;

  private MembersInjector<CustomPresenter> presenterInjector;

  private Provider<CustomView> viewProvider;

  private Provider<FlightModel> repositoryProvider;

  private Provider<ConfigRepository> configProvider;

  private Provider<CustomPresenter> presenterProvider;

  private MembersInjector<CustomFragment> fragmentInjector;

  private DaggerCustomComponent(CustomComponentBuilder builder) {
    initialize(builder);
  }

  public static CustomComponentBuilder builder() {
    return new CustomComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CustomComponentBuilder builder) {
    // Each anonymous factory captures builder.appComponent once and calls its getter on every
    // get(). A null result throws NullPointerException.
    this.coreDataManagerProvider =
        new Factory<PassengerRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            PassengerRepositoryImpl repository = appComponent.getLoginRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    this.apiServiceProvider =
        new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            HomePresenter presenter = appComponent.getOrderRepository();
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable component method");
            return presenter;
          }
        };
    // Order matters: create() stores the providers it is given, so apiServiceProvider and
    // coreDataManagerProvider must already be assigned or the injector would hold nulls.
    this.presenterInjector =
        CustomPresenter_MembersInjector.create(apiServiceProvider, coreDataManagerProvider);
    this.viewProvider = CustomViewModule_ProvideViewFactory.create(builder.customViewModule);
    this.repositoryProvider =
        new Factory<FlightModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FlightModel get() {
            FlightModel model = appComponent.getCouponRepository();
            Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable component method");
            return model;
          }
        };
    this.configProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            ConfigRepository repository = appComponent.getRecordRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    // presenterInjector, viewProvider, repositoryProvider and configProvider are all set by now.
    // The factory builds a new presenter each time the fragment injector asks.
    this.presenterProvider =
        CustomPresenter_Factory.create(
            presenterInjector, viewProvider, repositoryProvider, configProvider);
    // coreDataManagerProvider is shared with the presenter injector, so the fragment base and the
    // presenter read the same AppComponent getter.
    this.fragmentInjector =
        CustomFragment_MembersInjector.create(coreDataManagerProvider, presenterProvider);
  }

  @Override
  public void inject(CustomFragment fragment) {
    // Injecting the same fragment twice gives it a second, separate presenter.
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs; both fields stay null until set, and build() checks each one.
   */
  public static final class CustomComponentBuilder {
    private CustomViewModule customViewModule;

    private AppComponent appComponent;

    private CustomComponentBuilder() {
    }

    public CustomComponent build() {
      // The module is checked first, so with neither input set the error names CustomViewModule.
      if (customViewModule == null) {
        throw new IllegalStateException(
            CustomViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomComponent(this);
    }

    public CustomComponentBuilder setCustomViewModule(CustomViewModule customViewModule) {
      // Both setters reject null at once with NullPointerException, before build() is reached.
      Preconditions.checkNotNull(customViewModule);
      this.customViewModule = customViewModule;
      return this;
    }

    public CustomComponentBuilder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

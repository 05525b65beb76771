package com.ellaria.gechuan.passenger.module.custom;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.b.b;
import h.b.d;

import i.a.a;

/**
 * Wires the custom screen's graph from an AppComponent and a CustomViewModule.
 */
public final class DaggerCustomComponent implements CustomComponent {
  private a<HomePresenter> apiServiceProvider;

  private a<PassengerRepositoryImpl> coreDataManagerProvider;

  private h.a<CustomPresenter> presenterInjector;

  private a<CustomView> viewProvider;

  private a<FlightModel> repositoryProvider;

  private a<ConfigRepository> configProvider;

  private a<CustomPresenter> presenterProvider;

  private h.a<CustomFragment> fragmentInjector;

  private DaggerCustomComponent(CustomComponentBuilder builder) {
    initialize(builder);
  }

  public static CustomComponentBuilder builder() {
    return new CustomComponentBuilder();
  }

  /**
   * Order matters here. Each provider must exist before a factory or injector takes it, because
   * create() captures the current field value. coreDataManagerProvider feeds both
   * presenterInjector and fragmentInjector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CustomComponentBuilder builder) {
    this.coreDataManagerProvider =
        new b<PassengerRepositoryImpl>() {
          // No caching: the AppComponent method is called again on every get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            PassengerRepositoryImpl repository = appComponent.getLoginRepository();
            d.b(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    this.apiServiceProvider =
        new b<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            HomePresenter presenter = appComponent.getOrderRepository();
            d.b(presenter, "Cannot return null from a non-@Nullable component method");
            return presenter;
          }
        };
    this.presenterInjector =
        CustomPresenter_MembersInjector.create(apiServiceProvider, coreDataManagerProvider);
    this.viewProvider = CustomViewModule_ProvideViewFactory.create(builder.customViewModule);
    this.repositoryProvider =
        new b<FlightModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FlightModel get() {
            FlightModel model = appComponent.getCouponRepository();
            d.b(model, "Cannot return null from a non-@Nullable component method");
            return model;
          }
        };
    this.configProvider =
        new b<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            ConfigRepository repository = appComponent.getRecordRepository();
            d.b(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    // Unscoped, so each fragment injection gets its own new presenter.
    this.presenterProvider =
        CustomPresenter_Factory.create(
            presenterInjector, viewProvider, repositoryProvider, configProvider);
    this.fragmentInjector =
        CustomFragment_MembersInjector.create(coreDataManagerProvider, presenterProvider);
  }

  @Override
  public void inject(CustomFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class CustomComponentBuilder {
    private CustomViewModule customViewModule;

    private AppComponent appComponent;

    private CustomComponentBuilder() {
    }

    /**
     * Both the view module and the AppComponent must be set before build, or IllegalStateException
     * is thrown.
     */
    public CustomComponent build() {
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
      d.a(customViewModule);
      this.customViewModule = customViewModule;
      return this;
    }

    public CustomComponentBuilder setAppComponent(AppComponent appComponent) {
      d.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

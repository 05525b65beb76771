/*
 * Wires the route screen's objects: the Builder collects a RouteModule and an AppComponent,
 * initialize turns them into providers, and inject hands a RouteFragment to the fragment injector.
 * AppComponent supplies PassengerRepositoryImpl, HomePresenter and OrderRepositoryImpl, and
 * RouteModule supplies the RouteView. None of the providers cache, so each inject call builds a
 * new RoutePresenter and asks AppComponent again for its repositories.
 */
package com.ellaria.gechuan.passenger.module.route;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRouteComponent implements RouteComponent {
  private Provider<PassengerRepositoryImpl> getLoginRepositoryProvider;

  private Provider<HomePresenter> getOrderRepositoryProvider;

  private MembersInjector<RoutePresenter> presenterInjector;

  private Provider<RouteView> viewProvider;

  private Provider<OrderRepositoryImpl> getSocketManagerProvider;

  private Provider<RoutePresenter> presenterProvider;

  private MembersInjector<RouteFragment> fragmentInjector;

  private DaggerRouteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they are at that moment.
   * A provider must be assigned before anything that uses it is created, or a null would be stored
   * instead.
   */
  private void initialize(final Builder builder) {

    // Copies appComponent from the builder once, then forwards each get to
    // AppComponent.getLoginRepository and rejects a null result with NullPointerException.
    this.getLoginRepositoryProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent;

      {
          this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepositoryImpl get() {
        return Preconditions.checkNotNull(appComponent.getLoginRepository(),
                "Cannot return null from a non-@Nullable component method");
      };
    };

    this.getOrderRepositoryProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent;

      {
          this.appComponent = builder.appComponent;
      }

      @Override
      public HomePresenter get() {
        return Preconditions.checkNotNull(appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
      };
    };

    this.presenterInjector =
        RoutePresenter_MembersInjector.create(getOrderRepositoryProvider, getLoginRepositoryProvider);

    this.viewProvider = RouteModule_ProvideViewFactory.create(builder.routeModule);

    this.getSocketManagerProvider = new Factory<OrderRepositoryImpl>() {
      private final AppComponent appComponent;

      {
          this.appComponent = builder.appComponent;
      }

      @Override
      public OrderRepositoryImpl get() {
        return Preconditions.checkNotNull(appComponent.getSocketManager(),
                "Cannot return null from a non-@Nullable component method");
      };
    };

    // Each RoutePresenter is built from the RouteModule's view and an OrderRepositoryImpl, and
    // presenterInjector then fills its inherited members.
    this.presenterProvider = RoutePresenter_Factory.create(presenterInjector, viewProvider, getSocketManagerProvider);

    this.fragmentInjector = RouteFragment_MembersInjector.create(getLoginRepositoryProvider, presenterProvider);
  }

  @Override
  public void inject(RouteFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RouteModule routeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and building with either one unset throws IllegalStateException
     * naming the missing class. The setters below already reject null arguments.
     */
    public RouteComponent build() {
      if (routeModule == null) {
        throw new IllegalStateException(RouteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRouteComponent(this);
    }

    public Builder routeModule(RouteModule routeModule) {
      this.routeModule = Preconditions.checkNotNull(routeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the object graph that injects an ExpressFragment. The Builder collects an AppComponent
 * and an ExpressViewModule. initialize wraps AppComponent getters and the module's view in
 * providers, feeds them to an injector and a factory for ExpressHomePresenter, and then feeds that
 * factory to the fragment's injector. inject runs the fragment injector, which pulls a presenter
 * and a PassengerRepositoryImpl through this chain. The anonymous providers here call AppComponent
 * only inside get(), so values are requested during injection rather than while the component is
 * built.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpressComponent implements ExpressComponent {
  /**
   * Shared by the presenter's members injector, the presenter factory and the fragment's injector,
   * so all three read the same source.
   */
  private Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  private Provider<OrderRepositoryImpl> orderRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private MembersInjector<ExpressHomePresenter> expressPresenterMembersInjector;

  private Provider<ExpressView> viewProvider;

  private Provider<MapManager> mapManagerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<ExpressHomePresenter> expressPresenterProvider;

  private MembersInjector<ExpressFragment> expressFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that the module and the
   * AppComponent are both set, so initialize can read them without null checks.
   */
  private DaggerExpressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous provider copies builder.appComponent into its own field when it is created
    // and calls one AppComponent getter on every get(). This one is backed by
    // getLoginRepository(). A null result throws NullPointerException with the message below
    // instead of being injected.
    this.passengerRepositoryProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepositoryImpl get() {
        return Preconditions.checkNotNull(
    appComponent.getLoginRepository(),
    "Cannot return null from a non-@Nullable component method");
      }
    };

    this.homePresenterProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomePresenter get() {
        return Preconditions.checkNotNull(
    appComponent.getOrderRepository(),
    "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orderRepositoryProvider = new Factory<OrderRepositoryImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepositoryImpl get() {
        return Preconditions.checkNotNull(
    appComponent.getSocketManager(),
    "Cannot return null from a non-@Nullable component method");
      }
    };

    this.addressRepositoryProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNull(
    appComponent.getPaymentRepository(),
    "Cannot return null from a non-@Nullable component method");
      }
    };

    this.preferenceHelperProvider = new Factory<PreferenceHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceHelper get() {
        return Preconditions.checkNotNull(
    appComponent.getUtils(),
    "Cannot return null from a non-@Nullable component method");
      }
    };

    // The five providers must already be assigned, because create keeps the references passed now;
    // a provider initialized below this point would be captured as null. The arguments are
    // positional and map to orderApiProvider, locationManagerProvider, userManagerProvider,
    // accountApiProvider and preferenceHelperProvider in that order.
    this.expressPresenterMembersInjector =
        ExpressPresenter_MembersInjector.create(
            homePresenterProvider, passengerRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, preferenceHelperProvider);

    // Wraps the module's view, which is the fragment passed to ExpressViewModule, so the presenter
    // factory can obtain it; the null check happens on get(), not here.
    this.viewProvider = ExpressViewModule_ProvideViewFactory.create(builder.expressViewModule);

    this.mapManagerProvider = new Factory<MapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MapManager get() {
        return Preconditions.checkNotNull(
    appComponent.getTripRepository(),
    "Cannot return null from a non-@Nullable component method");
      }
    };

    this.configRepositoryProvider = new Factory<ConfigRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ConfigRepository get() {
        return Preconditions.checkNotNull(
    appComponent.getRecordRepository(),
    "Cannot return null from a non-@Nullable component method");
      }
    };

    // Depends on the members injector and on the view, map and config providers, so it has to come
    // after all of them; the fragment injector below in turn needs this provider.
    this.expressPresenterProvider =
        ExpressHomePresenter_Factory.create(
            expressPresenterMembersInjector, viewProvider, mapManagerProvider, addressRepositoryProvider, passengerRepositoryProvider, orderRepositoryProvider, homePresenterProvider, configRepositoryProvider);

    this.expressFragmentMembersInjector =
        ExpressFragment_MembersInjector.create(passengerRepositoryProvider, expressPresenterProvider);
  }

  @Override
  public void inject(ExpressFragment fragment) {
    // Sets the fragment's inherited members and then its presenter field; a null fragment throws
    // NullPointerException.
    expressFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ExpressViewModule expressViewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with IllegalStateException naming
     * its class, before any provider exists.
     */
    public ExpressComponent build() {
      if (expressViewModule == null) {
        throw new IllegalStateException(ExpressViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpressComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, so build's null check only catches a
     * setter that was never called.
     */
    public Builder expressViewModule(ExpressViewModule expressViewModule) {
      this.expressViewModule = Preconditions.checkNotNull(expressViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

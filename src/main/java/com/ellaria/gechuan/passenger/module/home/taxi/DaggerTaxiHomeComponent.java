/*
 * Builds the taxi home screen's object graph. A Builder must receive both a TaxiHomeModule and an
 * AppComponent; build() then creates the component, whose constructor calls initialize once to set
 * up the providers. Most providers are anonymous Factory objects that forward to one AppComponent
 * getter and reject a null result, while the view provider comes from the module. Those providers
 * feed a members injector and a factory for TaxiHomePresenter, and the presenter factory plus the
 * PassengerRepositoryImpl provider feed the fragment's members injector that inject() runs.
 * Nothing here caches: each get() calls the AppComponent getter again, so whether instances are
 * shared depends on the AppComponent.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaxiHomeComponent implements TaxiHomeComponent {
  /**
   * Supplies AppComponent.getLoginRepository(); used by the presenter members injector, the
   * presenter factory and the fragment injector.
   */
  private Provider<PassengerRepositoryImpl> configRepoProvider;

  /**
   * Supplies getOrderRepository(); given to the presenter members injector and as the presenter's
   * last constructor argument.
   */
  private Provider<HomePresenter> locationProvider;

  /**
   * Supplies getSocketManager(); given to both the presenter members injector and the presenter
   * factory.
   */
  private Provider<OrderRepositoryImpl> userRepoProvider;

  /**
   * Supplies getPaymentRepository(); reaches both the presenter members injector and the presenter
   * constructor.
   */
  private Provider<AddressRepository> addressStoreProvider;

  /**
   * Supplies getUtils(); only the presenter members injector uses it, for the presenter's cache
   * field.
   */
  private Provider<PreferenceHelper> cacheProvider;

  /**
   * Run by presenterFactory on each presenter right after construction.
   */
  private MembersInjector<TaxiHomePresenter> taxiHomeViewFactory;

  /**
   * View provider created from the TaxiHomeModule passed to the builder.
   */
  private Provider<TaxiHomeView> taxiHomeFactory;

  /**
   * Supplies getTripRepository(); used only as the presenter's MapManager constructor argument.
   */
  private Provider<MapManager> orderManagerProvider;

  /**
   * Supplies getCouponRepository(); used only as the presenter's FlightModel constructor argument.
   */
  private Provider<FlightModel> userRepoProvider2;

  private Provider<TaxiHomePresenter> presenterFactory;

  private MembersInjector<TaxiHomeFragment> injector;

  private DaggerTaxiHomeComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters: each create call keeps the references it is given at that moment, so every
   * provider must be assigned before the factory or injector that takes it. Creating
   * presenterFactory before taxiHomeViewFactory, for example, would give it a null injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.configRepoProvider =
        new Factory<PassengerRepositoryImpl>() {
          // Read when this factory object is created, so builder.appComponent must already be set;
          // build() checks that before the constructor runs.
          private final com.ellaria.gechuan.passenger.common.AppComponent appComponent =
                builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            // A null from the component getter throws NullPointerException with this message
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getLoginRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationProvider =
        new Factory<HomePresenter>() {
          private final com.ellaria.gechuan.passenger.common.AppComponent appComponent =
              builder.appComponent;

          @Override
          public HomePresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepoProvider =
        new Factory<OrderRepositoryImpl>() {
          private final com.ellaria.gechuan.passenger.common.AppComponent appComponent =
              builder.appComponent;

          @Override
          public OrderRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getSocketManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.addressStoreProvider =
        new Factory<AddressRepository>() {
          private final com.ellaria.gechuan.passenger.common.AppComponent appComponent =
              builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<PreferenceHelper>() {
          private final com.ellaria.gechuan.passenger.common.AppComponent appComponent =
              builder.appComponent;

          @Override
          public PreferenceHelper get() {
            return Preconditions.checkNotNull(
                appComponent.getUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.taxiHomeViewFactory =
        TaxiHomePresenterMembersInjector.create(
            locationProvider,
            configRepoProvider,
            userRepoProvider,
            addressStoreProvider,
            cacheProvider);

    this.taxiHomeFactory = TaxiHomeModule_ProvideViewFactory.create(builder.taxiModule);

    this.orderManagerProvider =
        new Factory<MapManager>() {
          private final com.ellaria.gechuan.passenger.common.AppComponent appComponent =
              builder.appComponent;

          @Override
          public MapManager get() {
            return Preconditions.checkNotNull(appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepoProvider2 =
        new Factory<FlightModel>() {
          private final com.ellaria.gechuan.passenger.common.AppComponent appComponent =
              builder.appComponent;

          @Override
          public FlightModel get() {
            return Preconditions.checkNotNull(appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterFactory =
        TaxiHomePresenterFactory.create(
            taxiHomeViewFactory,
            taxiHomeFactory,
            orderManagerProvider,
            addressStoreProvider,
            configRepoProvider,
            userRepoProvider,
            userRepoProvider2,
            locationProvider);

    // Built last because it needs presenterFactory, which in turn needs every other provider.
    this.injector =
        TaxiHomeFragment_MembersInjector.create(configRepoProvider, presenterFactory);
  }

  @Override
  public void inject(TaxiHomeFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private TaxiHomeModule taxiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null through checkNotNull, so these checks only fail when a
     * setter was never called. Each build() call creates a separate component with its own
     * provider objects.
     */
    public TaxiHomeComponent build() {
      if (taxiModule == null) {
        throw new IllegalStateException(TaxiHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaxiHomeComponent(this);
    }

    public Builder taxiModule(TaxiHomeModule taxiModule) {
      this.taxiModule = Preconditions.checkNotNull(taxiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

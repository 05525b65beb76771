/*
 * Builds a CarpoolDetailPresenter provider and injects it, with a PassengerRepositoryImpl
 * provider, into a CarpoolDetailFragment. The Builder needs a CarpoolModule, which supplies the
 * view, and an AppComponent, which supplies every other dependency through anonymous Factory
 * adapters. initialize() wires these providers once, in dependency order, and inject() only runs
 * the resulting fragment injector. The adapters call AppComponent only inside get(), never while
 * initialize() runs.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolDetailComponent implements CarpoolDetailComponent {
  private Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<PreferenceHelper> preferencesProvider;

  /**
   * Fills the presenter's own fields; it is handed to CarpoolDetailPresenter_Factory along with
   * the constructor-side providers.
   */
  private MembersInjector<CarpoolDetailPresenter> presenterMembersInjector;

  private Provider<CarpoolDetailView> viewProvider;

  private Provider<MapBubblePublisher> mapBubblePublisherProvider;

  private Provider<OrderRepositoryImpl> orderRepositoryProvider;

  private Provider<FlightModel> flightModelProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<MapManager> mapManagerProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<CarpoolDetailPresenter> carpoolDetailPresenterProvider;

  private MembersInjector<CarpoolDetailFragment> carpoolDetailFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerCarpoolDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter members injector and every AppComponent adapter must be assigned
   * before CarpoolDetailPresenter_Factory.create reads them, and the presenter provider before the
   * fragment injector is created; otherwise null providers would be passed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter copies builder.appComponent into its own field and calls one fixed AppComponent
    // getter on every get(), throwing NullPointerException with the message shown if it returns
    // null. Getter names do not follow the returned types: here getLoginRepository() supplies
    // PassengerRepositoryImpl.
    this.passengerRepositoryProvider =
        new Factory<PassengerRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            PassengerRepositoryImpl instance = appComponent.getLoginRepository();
            Preconditions.checkNotNull(
                instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    // HomePresenter comes from getOrderRepository(); this provider is shared by the members
    // injector and the presenter factory.
    this.homePresenterProvider =
        new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            HomePresenter instance = appComponent.getOrderRepository();
            Preconditions.checkNotNull(
                instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.preferencesProvider =
        new Factory<PreferenceHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceHelper get() {
            PreferenceHelper instance = appComponent.getUtils();
            Preconditions.checkNotNull(
                instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    // Positional: the HomePresenter provider fills the injector's repositoryProvider slot and the
    // PassengerRepositoryImpl provider its dataSourceProvider slot.
    this.presenterMembersInjector =
        CarpoolDetailPresenterMembersInjector.create(
            homePresenterProvider, passengerRepositoryProvider, preferencesProvider);
    // The view is the only dependency taken from CarpoolModule rather than AppComponent.
    this.viewProvider = CarpoolModule_ProvideViewFactory.create(builder.carpoolDetailModule);
    // MapBubblePublisher comes from getAccountRepository(); the adapters below likewise take
    // OrderRepositoryImpl from getSocketManager(), FlightModel from getCouponRepository(),
    // ConfigRepository from getRecordRepository(), MapManager from getTripRepository() and
    // CarpoolRepository from getMessageRepository().
    this.mapBubblePublisherProvider =
        new Factory<MapBubblePublisher>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MapBubblePublisher get() {
            MapBubblePublisher instance = appComponent.getAccountRepository();
            Preconditions.checkNotNull(
                instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.orderRepositoryProvider =
        new Factory<OrderRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepositoryImpl get() {
            OrderRepositoryImpl instance = appComponent.getSocketManager();
            Preconditions.checkNotNull(
                instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.flightModelProvider =
        new Factory<FlightModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FlightModel get() {
            FlightModel instance = appComponent.getCouponRepository();
            Preconditions.checkNotNull(
                instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            ConfigRepository instance = appComponent.getRecordRepository();
            Preconditions.checkNotNull(
                instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.mapManagerProvider =
        new Factory<MapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MapManager get() {
            MapManager instance = appComponent.getTripRepository();
            Preconditions.checkNotNull(
                instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            CarpoolRepository instance = appComponent.getMessageRepository();
            Preconditions.checkNotNull(
                instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    // Arguments are positional, so their order must match CarpoolDetailPresenter_Factory.create.
    this.carpoolDetailPresenterProvider =
        CarpoolDetailPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            mapBubblePublisherProvider,
            orderRepositoryProvider,
            homePresenterProvider,
            flightModelProvider,
            configRepositoryProvider,
            mapManagerProvider,
            carpoolRepositoryProvider,
            passengerRepositoryProvider);
    // The fragment gets the same passengerRepositoryProvider instance the presenter path uses.
    this.carpoolDetailFragmentMembersInjector =
        CarpoolDetailFragment_MembersInjector.create(
            passengerRepositoryProvider, carpoolDetailPresenterProvider);
  }

  @Override
  public void inject(CarpoolDetailFragment carpoolDetailFragment) {
    carpoolDetailFragmentMembersInjector.injectMembers(carpoolDetailFragment);
  }

  /**
   * Setters reject null at once via Preconditions.checkNotNull, and build() throws
   * IllegalStateException naming the first unset input, checking CarpoolModule before
   * AppComponent.
   */
  public static final class Builder {
    private CarpoolModule carpoolDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public CarpoolDetailComponent build() {
      if (carpoolDetailModule == null) {
        throw new IllegalStateException(CarpoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Adapters copy appComponent when initialize() creates them, so setting another AppComponent
      // on this Builder afterwards does not change this component.
      return new DaggerCarpoolDetailComponent(this);
    }

    public Builder carpoolDetailModule(CarpoolModule carpoolDetailModule) {
      this.carpoolDetailModule = Preconditions.checkNotNull(carpoolDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

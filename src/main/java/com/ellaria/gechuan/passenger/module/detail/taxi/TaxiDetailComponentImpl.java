/*
 * Builds the taxi detail screen's dependency graph from two inputs: a TaxiDetailModule that
 * supplies the view, and an AppComponent that supplies shared app-level objects. The Builder
 * collects both inputs, and build() rejects either one if it is missing. The private constructor
 * then runs initialize() once, which turns each dependency into a Provider. Those providers feed a
 * members injector for the presenter, a factory that creates the presenter, and finally a members
 * injector for the fragment. As a result, inject() only has to hand the fragment to that last
 * injector.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class TaxiDetailComponentImpl implements TaxiDetailComponent {
  private Provider<TaxiDetailView> viewProvider;

  private Provider<MapBubblePublisher> mapBubblePublisherProvider;

  private Provider<OrderRepositoryImpl> orderRepositoryProvider;

  private Provider<FlightModel> flightModelProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<MapManager> mapManagerProvider;

  private Provider<NoticeRepository> noticeRepositoryProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private Provider<PassengerRepositoryImpl> taxiDetailProvider;

  private MembersInjector<TaxiDetailPresenter> presenterMembersInjector;

  private Provider<TaxiDetailPresenter> presenterProvider;

  private MembersInjector<TaxiDetailFragment> fragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   */
  private TaxiDetailComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Backed by appComponent.getLoginRepository(). The presenter injector, the presenter factory
    // and the fragment injector all share this one provider.
    this.taxiDetailProvider =
        new Factory<PassengerRepositoryImpl>() {
          // Read once when the factory is created, so the factory no longer depends on the Builder
          // afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            // Every get() asks appComponent again; nothing is cached in this class.
            PassengerRepositoryImpl loginRepository = appComponent.getLoginRepository();
            // A null from AppComponent raises NullPointerException here with this message, instead
            // of failing later where the value is used.
            Preconditions.checkNotNull(loginRepository, "Cannot return null from a non-@Nullable component method");
            return loginRepository;
          }
        };

    // Backed by appComponent.getOrderRepository(). It is passed both to the presenter injector and
    // to the presenter factory.
    this.homePresenterProvider =
        new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            HomePresenter orderRepository = appComponent.getOrderRepository();
            Preconditions.checkNotNull(orderRepository, "Cannot return null from a non-@Nullable component method");
            return orderRepository;
          }
        };

    // Backed by appComponent.getUtils(). The presenter members injector is its only consumer.
    this.preferenceHelperProvider = new Factory<PreferenceHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceHelper get() {
        PreferenceHelper utils = appComponent.getUtils();
        Preconditions.checkNotNull(utils, "Cannot return null from a non-@Nullable component method");
        return utils;
      }
    };

    // Must come after the three providers it receives, because they are read from the fields at
    // this point. Moving those assignments below this line would hand null providers to the
    // injector.
    this.presenterMembersInjector =
        TaxiDetailPresenter_MembersInjector.create(homePresenterProvider, taxiDetailProvider, preferenceHelperProvider);

    // Returns whatever view builder.taxiDetailModule holds; the factory fails on get() if that
    // view is null.
    this.viewProvider =
        TaxiDetailModule_ProvideViewFactory.create(builder.taxiDetailModule);

    // Six providers follow the same pattern as those above: map bubble publisher, order
    // repository, flight model, config, map manager and notice. Each of them exists only to be
    // passed to the presenter factory below.
    this.mapBubblePublisherProvider =
        new Factory<MapBubblePublisher>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MapBubblePublisher get() {
            MapBubblePublisher accountRepository = appComponent.getAccountRepository();
            Preconditions.checkNotNull(accountRepository, "Cannot return null from a non-@Nullable component method");
            return accountRepository;
          }
        };

    this.orderRepositoryProvider =
        new Factory<OrderRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepositoryImpl get() {
            OrderRepositoryImpl orderRepository = appComponent.getSocketManager();
            Preconditions.checkNotNull(orderRepository, "Cannot return null from a non-@Nullable component method");
            return orderRepository;
          }
        };

    this.flightModelProvider =
        new Factory<FlightModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FlightModel get() {
            FlightModel couponRepository = appComponent.getCouponRepository();
            Preconditions.checkNotNull(couponRepository, "Cannot return null from a non-@Nullable component method");
            return couponRepository;
          }
        };

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            ConfigRepository rc = appComponent.getRecordRepository();
            Preconditions.checkNotNull(rc, "Cannot return null from a non-@Nullable component method");
            return rc;
          }
        };

    this.mapManagerProvider =
        new Factory<MapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MapManager get() {
            MapManager trip = appComponent.getTripRepository();
            Preconditions.checkNotNull(trip, "Cannot return null from a non-@Nullable component method");
            return trip;
          }
        };

    this.noticeRepositoryProvider =
        new Factory<NoticeRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NoticeRepository get() {
            NoticeRepository recording = appComponent.getRecordingRepository();
            Preconditions.checkNotNull(recording, "Cannot return null from a non-@Nullable component method");
            return recording;
          }
        };

    // Created after every provider it takes and after presenterMembersInjector. Any of those
    // fields still unassigned at this point would be passed in as null.
    this.presenterProvider =
        TaxiDetailPresenter_Factory.create(
            presenterMembersInjector, viewProvider, mapBubblePublisherProvider, orderRepositoryProvider, this.homePresenterProvider, flightModelProvider, configRepositoryProvider,
            mapManagerProvider, noticeRepositoryProvider, taxiDetailProvider);

    // Last step, because it needs presenterProvider. Every inject() call gets the presenter
    // through this provider.
    this.fragmentMembersInjector =
        TaxiDetailFragment_MembersInjector.create(taxiDetailProvider, presenterProvider);
  }

  /**
   * Delegates to fragmentMembersInjector, which throws NullPointerException for a null fragment.
   */
  @Override
  public void inject(TaxiDetailFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. Both setters reject null immediately, and a second call
   * replaces the earlier value.
   */
  public static final class Builder {
    private TaxiDetailModule taxiDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so a builder with neither input set reports the missing
     * TaxiDetailModule. The exception message uses the type's canonical name.
     */
    public TaxiDetailComponent build() {
      if (taxiDetailModule == null) {
        throw new IllegalStateException(
            TaxiDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TaxiDetailComponentImpl(this);
    }

    /**
     * Returns the same builder so calls can be chained before build().
     */
    public Builder taxiDetailModule(TaxiDetailModule taxiDetailModule) {
      Preconditions.checkNotNull(taxiDetailModule);
      this.taxiDetailModule = taxiDetailModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

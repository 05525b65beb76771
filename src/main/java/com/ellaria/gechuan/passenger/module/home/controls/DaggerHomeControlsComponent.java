/*
 * Assembles the dependencies of the home controls fragment. The Builder requires a
 * HomeControlsModule and an AppComponent, and build() passes both to the private constructor,
 * whose initialize call wires the providers once. Most providers are Factory objects that fetch an
 * object from the AppComponent on each get() and throw if it is null. The module supplies the
 * view. These feed a presenter provider and a fragment members injector, which inject(fragment)
 * uses to fill the fragment's fields.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.network.NetworkMonitor;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeControlsComponent implements HomeControlsComponent {
  /**
   * Each provider is bound to its type and AppComponent getter in initialize. For example,
   * tokenStoreProvider yields the FlightModel from getCouponRepository().
   */
  private Provider<PassengerRepositoryImpl> sessionProvider;

  private Provider<FlightModel> tokenStoreProvider;

  private Provider<NetworkMonitor> userStoreProvider;

  private Provider<NoticeRepository> configStoreProvider;

  private Provider<CarpoolRepository> cacheStoreProvider;

  private Provider<ConfigRepository> repositoryProvider;

  private Provider<PreferenceHelper> preferencesProvider;

  private Provider<HomePresenter> orderManagerProvider;

  private MembersInjector<HomeControlsPresenter> lazyPresenter;

  private Provider<HomeControlsView> viewProvider;

  private Provider<HomeControlsPresenter> homePresenterProvider;

  private MembersInjector<HomeControlsFragment> injector;

  /**
   * Reached only through Builder.build(), which has already checked that both inputs are set.
   */
  private DaggerHomeControlsComponent(Builder builder) {  
      initialize(builder);
    }
  
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters because each create call reads provider fields as they are at that moment.
   * orderManagerProvider and sessionProvider must come before lazyPresenter. Every
   * component-backed provider must come before homePresenterProvider. homePresenterProvider and
   * preferencesProvider must come before injector. Moving an assignment later would hand a null
   * field to a create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
      // Each anonymous factory copies builder.appComponent into its own field when it is created.
      // get() asks the component again on every call, so whether callers share one instance
      // depends on the AppComponent, not on this class.
      this.sessionProvider = new Factory<PassengerRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            // A null from the component getter becomes a NullPointerException with this message
            // here, instead of a null reaching the fragment.
            return Preconditions.checkNotNull(
                appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
      this.orderManagerProvider = new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
      this.lazyPresenter = HomeControlsPresenterMembersInjector.create(orderManagerProvider, sessionProvider);
      // The view comes from the HomeControlsModule given to the Builder, not from the
      // AppComponent.
      this.viewProvider = HomeControlsModuleProvideFactory.create(builder.homeControlsModule);
      this.tokenStoreProvider = new Factory<FlightModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FlightModel get() {
            return Preconditions.checkNotNull(
                appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
      this.userStoreProvider = new Factory<NetworkMonitor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NetworkMonitor get() {
            return Preconditions.checkNotNull(
                appComponent.getBaseService(), "Cannot return null from a non-@Nullable component method");
          }
        };
      this.configStoreProvider = new Factory<NoticeRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NoticeRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRecordingRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
      this.cacheStoreProvider = new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
      this.repositoryProvider = new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRecordRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
      // Takes the members injector, the view provider and seven AppComponent-backed providers, all
      // assigned above. preferencesProvider is not an input and is created after.
      this.homePresenterProvider = HomeControlsPresenterFactory.create(lazyPresenter, viewProvider, orderManagerProvider, sessionProvider, tokenStoreProvider, userStoreProvider, configStoreProvider, cacheStoreProvider, repositoryProvider);
      this.preferencesProvider = new Factory<PreferenceHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceHelper get() {
            return Preconditions.checkNotNull(
                appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };
      this.injector = HomeControlsFragmentMembersInjector.create(sessionProvider, homePresenterProvider, preferencesProvider, orderManagerProvider);
    }
  
  @Override
  public void inject(HomeControlsFragment fragment) {  
    // Called from the fragment's onAttach, so the injected fields are set before its views are
    // created.
    injector.injectMembers(fragment);
  }

  public static final class Builder {  
    private HomeControlsModule homeControlsModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * A missing module or component fails here with an IllegalStateException naming the class,
     * rather than as a null inside a factory when the first dependency is requested.
     */
    public HomeControlsComponent build() {  
      if (homeControlsModule == null) {
        throw new IllegalStateException(HomeControlsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeControlsComponent(this);
    }

    /**
     * Rejects null at once. The two setters may be called in either order, and each returns the
     * Builder for chaining.
     */
    public Builder homeControlsModule(HomeControlsModule homeControlsModule) {  
      this.homeControlsModule = Preconditions.checkNotNull(homeControlsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

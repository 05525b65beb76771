/*
 * Builds and wires the object graph for the special detail screen. A Builder collects a
 * SpecialDetailModule and an AppComponent, and build checks both before constructing the factory.
 * Its initialize turns each AppComponent getter it uses into a null-checking provider and turns
 * the module into a view provider. These feed a members injector and a presenter factory for
 * SpecialDetailPresenter, then a fragment injector that inject uses. initialize runs only from the
 * constructor, so every inject call on one component draws from the same set of providers.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentFactory implements SpecialDetailComponent {
  private Provider<PassengerRepositoryImpl> apiProvider;

  private Provider<HomePresenter> repoProvider;

  private Provider<PreferenceHelper> settingsProvider;

  /**
   * A members injector, not a provider: it fills an existing SpecialDetailPresenter from
   * repoProvider, apiProvider and settingsProvider, and is handed to the presenter factory below.
   */
  private MembersInjector<SpecialDetailPresenter> presenterProvider;

  private Provider<DetailView> viewProvider;

  private Provider<MapBubblePublisher> storeProvider;

  private Provider<OrderRepositoryImpl> commonProvider;

  private Provider<FlightModel> dataProvider;

  private Provider<ConfigRepository> eventProvider;

  private Provider<MapManager> cacheProvider;

  private Provider<NoticeRepository> configProvider;

  /**
   * Supplies SpecialDetailPresenter values to the fragment injector; it is built from
   * presenterProvider and nine other provider fields.
   */
  private Provider<SpecialDetailPresenter> presenterSupplier;

  private MembersInjector<SpecialDetailFragment> injector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private ComponentFactory(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. presenterProvider reads three earlier fields,
   * presenterSupplier reads ten and injector reads presenterSupplier. Moving an assignment below
   * its first use would pass null into a create call.
   */
  private void initialize(final Builder builder) {
    this.apiProvider = new Factory<PassengerRepositoryImpl>() {
      // Copies the AppComponent reference when the provider is created, so later builder changes
      // have no effect; every anonymous provider below follows the same pattern.
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public PassengerRepositoryImpl get() {
        // Calls the component getter on every get(), with no caching in this class; a null result
        // throws NullPointerException with this message instead of reaching the injected object.
        return Preconditions.checkNotNull(
            commonComponent.getLoginRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.repoProvider = new Factory<HomePresenter>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public HomePresenter get() {
        return Preconditions.checkNotNull(
            commonComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.settingsProvider = new Factory<PreferenceHelper>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public PreferenceHelper get() {
        return Preconditions.checkNotNull(
            commonComponent.getUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterProvider = SpecialDetailPresenterMembersInjector.create(repoProvider, apiProvider, settingsProvider);

    // Wraps the module; a null view only surfaces when get() is first called, not here.
    this.viewProvider = SpecialDetailModule_ProvideViewFactory.create(builder.viewModule);

    this.storeProvider = new Factory<MapBubblePublisher>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public MapBubblePublisher get() {
        return Preconditions.checkNotNull(
            commonComponent.getAccountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.commonProvider = new Factory<OrderRepositoryImpl>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public OrderRepositoryImpl get() {
        return Preconditions.checkNotNull(
            commonComponent.getSocketManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dataProvider = new Factory<FlightModel>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public FlightModel get() {
        return Preconditions.checkNotNull(
            commonComponent.getCouponRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventProvider = new Factory<ConfigRepository>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public ConfigRepository get() {
        return Preconditions.checkNotNull(
            commonComponent.getRecordRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheProvider = new Factory<MapManager>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public MapManager get() {
        return Preconditions.checkNotNull(
            commonComponent.getTripRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.configProvider = new Factory<NoticeRepository>() {
      private final AppComponent commonComponent = builder.commonComponent;

      @Override
      public NoticeRepository get() {
        return Preconditions.checkNotNull(
            commonComponent.getRecordingRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // apiProvider is also passed to presenterProvider and to the fragment injector, so the
    // presenter and the fragment read the same AppComponent getter.
    this.presenterSupplier = SpecialDetailPresenterFactory.create(presenterProvider, viewProvider, storeProvider,
        commonProvider, repoProvider, dataProvider, eventProvider, cacheProvider, configProvider, apiProvider);

    this.injector =
        SpecialDetailFragment_MembersInjector.create(
            apiProvider, presenterSupplier);
  }

  /**
   * Delegates to the fragment injector; calling it twice on one fragment replaces its presenter
   * field with another get() result.
   */
  @Override
  public void inject(SpecialDetailFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private SpecialDetailModule viewModule;

    private AppComponent commonComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException naming the missing type; the view module is checked
     * first, so a builder missing both reports only SpecialDetailModule.
     */
    public SpecialDetailComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(SpecialDetailModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ComponentFactory(this);
    }

    /**
     * Rejects null at once with NullPointerException, so the checks in build only catch setters
     * that were never called.
     */
    public Builder setViewModule(SpecialDetailModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setCommonComponent(AppComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }
}

/*
 * Wires the goods screen's dependencies: initialize builds one provider per dependency, most of
 * them thin wrappers around an AppComponent getter, plus the view from GoodsViewModule. These
 * providers feed GoodsPresenter_Factory, which constructs a GoodsOrderPresenter and then fills its
 * base fields. They also feed the fragment's members injector, which places that presenter into
 * GoodsFragment. A component can only be made through Builder, which refuses to build until both
 * inputs are set. No provider caches anything, so every get call asks its source again.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsComponentImpl implements GoodsComponent {
  /**
   * Supplies PassengerRepositoryImpl from appComponent.getLoginRepository(). It is shared by the
   * presenter constructor, the presenter members injector and the fragment members injector.
   */
  private Provider<PassengerRepositoryImpl> dataServiceProvider;

  /**
   * Supplies HomePresenter from appComponent.getOrderRepository(). It is used both as a
   * constructor argument and for a base field injected after construction.
   */
  private Provider<HomePresenter> locationServiceProvider;

  /**
   * Fills the presenter's inherited fields once the constructor has run.
   */
  private MembersInjector<GoodsOrderPresenter> presenterMembersInjector;

  /**
   * Returns the fragment that was passed into GoodsViewModule.
   */
  private Provider<GoodsView> viewProvider;

  /**
   * Each of the next four providers wraps one AppComponent getter: MapManager from
   * getTripRepository(), CarpoolRepository from getMessageRepository(), AddressRepository from
   * getPaymentRepository() and ConfigRepository from getRecordRepository().
   */
  private Provider<MapManager> configServiceProvider;

  private Provider<CarpoolRepository> apiClientProvider;

  private Provider<AddressRepository> logServiceProvider;

  private Provider<ConfigRepository> messageRepositoryProvider;

  /**
   * Creates a new GoodsOrderPresenter on every get call.
   */
  private Provider<GoodsOrderPresenter> presenterProvider;

  private MembersInjector<GoodsFragment> fragmentMembersInjector;

  /**
   * Reachable only from Builder.build, which has already checked both inputs.
   */
  private GoodsComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each field must be assigned before it is read. The presenter
   * injector comes after its two providers, the presenter factory comes after all seven
   * constructor providers, and the fragment injector comes last. A field read too early would be
   * passed on as null.
   */
  private void initialize(final Builder builder) {
    // Each wrapper captures the app component once, so it keeps working after the builder is gone.
    // checkNotNull turns a null from the getter into a NullPointerException when get is called.
    this.dataServiceProvider =
        new Factory<PassengerRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getLoginRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.locationServiceProvider =
        new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterMembersInjector =
        GoodsPresenter_MembersInjector.create(locationServiceProvider, dataServiceProvider);
    this.viewProvider = GoodsViewModule_ProvideViewFactory.create(builder.viewModule);
    this.configServiceProvider =
        new Factory<MapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.apiClientProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.logServiceProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.messageRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRecordRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterProvider =
        GoodsPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            configServiceProvider,
            dataServiceProvider,
            apiClientProvider,
            locationServiceProvider,
            logServiceProvider,
            messageRepositoryProvider);
    this.fragmentMembersInjector =
        GoodsFragment_MembersInjector.create(dataServiceProvider, presenterProvider);
  }

  /**
   * A null fragment makes the members injector throw NullPointerException.
   */
  @Override
  public void inject(GoodsFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GoodsViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects null at once; calling it again replaces the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The view module is checked first, so when both are missing the error names GoodsViewModule.
     */
    public GoodsComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(GoodsViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsComponentImpl(this);
    }

    public Builder viewModule(GoodsViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }
  }
}

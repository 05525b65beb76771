package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.b.d;

import i.a.a;

/**
 * Wires SelectAddressFragment from an AppComponent and a SelectAddressModule. Obtain it through
 * newBuilder().
 */
public final class DaggerSelectAddressComponent implements SelectAddressFragmentInjector {
  private a<MapManager> searchServiceProvider;

  private a<PassengerRepositoryImpl> configProvider;

  private a<HomePresenter> orderManagerProvider;

  private h.a<SelectAddressPresenter> presenterMembersInjector;

  private a<AddressRepository> addressRepositoryProvider;

  private a<ConfigRepository> limitRepositoryProvider;

  private a<SelectAddressView> viewProvider;

  private a<CarpoolRepository> carpoolRepositoryProvider;

  private a<SelectAddressPresenter> presenterProvider;

  private h.a<SelectAddressFragment> fragmentMembersInjector;

  private DaggerSelectAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters. The members injector needs orderManagerProvider and configProvider, the
   * presenter factory needs every provider, and the fragment injector needs presenterProvider, so
   * each must exist before its user.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider asks AppComponent again on every get(). The getter does not follow the type
    // name; PassengerRepositoryImpl comes from getLoginRepository().
    this.configProvider =
        new h.b.b<PassengerRepositoryImpl>() {
          // appComponent is copied from the builder when the provider is made, so later builder
          // changes do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            return d.b(
                appComponent.getLoginRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // HomePresenter comes from getOrderRepository().
    this.orderManagerProvider =
        new h.b.b<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            return d.b(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterMembersInjector =
        SelectAddressMembersInjector.create(orderManagerProvider, configProvider);
    // MapManager comes from getTripRepository().
    this.searchServiceProvider =
        new h.b.b<MapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MapManager get() {
            return d.b(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // AddressRepository comes from getPaymentRepository().
    this.addressRepositoryProvider =
        new h.b.b<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return d.b(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ConfigRepository comes from getRecordRepository().
    this.limitRepositoryProvider =
        new h.b.b<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return d.b(
                appComponent.getRecordRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The view is the only dependency taken from the module rather than from AppComponent.
    this.viewProvider = SelectAddressModule_ProvideViewFactory.create(builder.module);
    // CarpoolRepository comes from getMessageRepository().
    this.carpoolRepositoryProvider =
        new h.b.b<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return d.b(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterProvider =
        SelectAddressPresenterFactory.create(
            presenterMembersInjector,
            searchServiceProvider,
            configProvider,
            addressRepositoryProvider,
            limitRepositoryProvider,
            viewProvider,
            carpoolRepositoryProvider,
            orderManagerProvider);
    // The fragment gets PassengerRepositoryImpl and a presenter provider, not a single presenter.
    this.fragmentMembersInjector =
        SelectAddressFragment_MembersInjector.create(configProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectAddressFragment fragment) {
    fragmentMembersInjector.a(fragment);
  }

  public static final class Builder {
    private SelectAddressModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and appComponent must be set, or build throws IllegalStateException naming the
     * missing one.
     */
    public SelectAddressFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            SelectAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAddressComponent(this);
    }

    public Builder module(SelectAddressModule module) {
      this.module = d.a(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = d.a(appComponent);
      return this;
    }
  }
}

/*
 * Builds the injector that fills a SelectAddressFragment from a SelectAddressModule and an
 * AppComponent. Builder collects both inputs, and build refuses to create the component until each
 * has been set. initialize wraps each AppComponent getter in a Factory, takes the view from the
 * module, and chains these providers first into SelectAddressPresenterFactory and then into the
 * fragment's members injector. injectMembers only delegates to that last injector, so each
 * fragment injection asks presenterProvider for a presenter, which the factory builds new on every
 * call.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class DaggerSelectAddressComponent implements SelectAddressFragmentInjector {
  private Provider<MapManager> searchServiceProvider;

  private Provider<PassengerRepositoryImpl> configProvider;

  private Provider<HomePresenter> orderManagerProvider;

  private MembersInjector<SelectAddressPresenter> presenterMembersInjector;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<ConfigRepository> limitRepositoryProvider;

  private Provider<SelectAddressView> viewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<SelectAddressPresenter> presenterProvider;

  private MembersInjector<SelectAddressFragment> fragmentMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that both inputs are present before initialize reads them.
   */
  private DaggerSelectAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own field once, then calls the
    // matching AppComponent getter on every get(). If the getter returns null,
    // Preconditions.checkNotNull throws NullPointerException with the given message, so null is
    // never injected.
    this.configProvider =
        new Factory<PassengerRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getLoginRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderManagerProvider =
        new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This must run after orderManagerProvider and configProvider are assigned, because create
    // captures the provider references as they are at this moment; moving it above them would hand
    // null providers to the injector.
    this.presenterMembersInjector =
        SelectAddressMembersInjector.create(orderManagerProvider, configProvider);
    this.searchServiceProvider =
        new Factory<MapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.limitRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getRecordRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The view is the only dependency taken from the module rather than from AppComponent, which
    // is why build insists on a module as well as an AppComponent.
    this.viewProvider = SelectAddressModule_ProvideViewFactory.create(builder.module);
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // This is assigned after every provider it takes, for the same reason as
    // presenterMembersInjector. The arguments follow the SelectAddressPresenterFactory.create
    // signature, with the members injector first, then searchServiceProvider and on through
    // orderManagerProvider.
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
    // The fragment's injector takes presenterProvider, so it has to be the last assignment in
    // initialize.
    this.fragmentMembersInjector =
        SelectAddressFragment_MembersInjector.create(configProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectAddressFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectAddressModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * If module or appComponent was never set, build throws IllegalStateException naming the
     * missing class; module is checked first.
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

    /**
     * Passing null here throws NullPointerException at once, so build's own null checks only catch
     * a setter that was never called.
     */
    public Builder module(SelectAddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

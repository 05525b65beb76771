/*
 * Wires the coupon screen from a CouponModule and an AppComponent, and Builder.build requires
 * both. initialize creates each provider once, after the ones it depends on, and inject then fills
 * a CouponFragment through fragmentInjector. No provider caches its value: app-wide objects are
 * fetched from AppComponent getters on every get, and each presenter request builds a new
 * CouponPresenter whose base members presenterInjector fills.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponComponent implements CouponComponent {
  private Provider<PassengerRepositoryImpl> storageProvider;

  private Provider<HomePresenter> networkProvider;

  private MembersInjector<CouponPresenter> presenterInjector;

  private Provider<CouponView> viewProvider;

  private Provider<AccountModel> repositoryProvider;

  private Provider<CouponPresenter> presenterProvider;

  private MembersInjector<CouponFragment> fragmentInjector;

  private DaggerCouponComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory keeps builder.appComponent from the time it is created and calls the
    // getter on every get; a null result throws NullPointerException with the message shown.
    this.storageProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepositoryImpl get() {
        return Preconditions.checkNotNull(appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.networkProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public HomePresenter get() {
        return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    // Must follow storageProvider and networkProvider, since create stores the values those fields
    // hold now.
    this.presenterInjector =
        CouponPresenter_MembersInjector.create(networkProvider, storageProvider);
    this.viewProvider = CouponModule_ProvideViewFactory.create(builder.module);
    // The AccountModel the presenter loads coupons from comes from getCarRepository.
    this.repositoryProvider = new Factory<AccountModel>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public AccountModel get() {
        return Preconditions.checkNotNull(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    // Needs presenterInjector, viewProvider and repositoryProvider to be set already.
    this.presenterProvider =
        CouponPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);
    // The fragment gets the same storageProvider that the presenter injector uses, plus the
    // presenter provider.
    this.fragmentInjector =
        CouponFragment_MembersInjector.create(storageProvider, presenterProvider);
  }

  @Override
  public void inject(CouponFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CouponModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CouponComponent build() {
      // module is checked first, so when neither is set the message names CouponModule.
      if (module == null) {
        throw new IllegalStateException(
            CouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponComponent(this);
    }

    public Builder setModule(CouponModule module) {
      // Both setters throw NullPointerException on null and replace any earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

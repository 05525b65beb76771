package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.b.b;
import h.b.d;

import i.a.a;

/**
 * Wires CouponFragment injection. Build it through builder() with both a CouponModule and an
 * AppComponent set.
 */
public final class DaggerCouponComponent implements CouponComponent {
  private a<PassengerRepositoryImpl> storageProvider;

  private a<HomePresenter> networkProvider;

  private h.a<CouponPresenter> presenterInjector;

  private a<CouponView> viewProvider;

  private a<AccountModel> repositoryProvider;

  private a<CouponPresenter> presenterProvider;

  private h.a<CouponFragment> fragmentInjector;

  private DaggerCouponComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.storageProvider = new b<PassengerRepositoryImpl>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepositoryImpl get() {
        return d.b(appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.networkProvider = new b<HomePresenter>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public HomePresenter get() {
        return d.b(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.presenterInjector =
        CouponPresenter_MembersInjector.create(networkProvider, storageProvider);
    this.viewProvider = CouponModule_ProvideViewFactory.create(builder.module);
    // AccountModel comes from getCarRepository(), which is called again on each get().
    this.repositoryProvider = new b<AccountModel>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public AccountModel get() {
        return d.b(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.presenterProvider =
        CouponPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);
    this.fragmentInjector =
        CouponFragment_MembersInjector.create(storageProvider, presenterProvider);
  }

  @Override
  public void inject(CouponFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class Builder {
    private CouponModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming CouponModule or AppComponent when either setter was
     * skipped.
     */
    public CouponComponent build() {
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
      this.module = d.a(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = d.a(appComponent);
      return this;
    }
  }
}

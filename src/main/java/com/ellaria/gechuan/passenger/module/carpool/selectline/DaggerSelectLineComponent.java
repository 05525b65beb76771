package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.b.b;
import h.b.d;

import i.a.a;

/**
 * Wires SelectLinePresenter and SelectLineFragment from an AppComponent and a SelectLineModule;
 * the builder requires both.
 */
public final class DaggerSelectLineComponent implements SelectLineComponent {
  private a<PassengerRepositoryImpl> apiProvider;

  private a<HomePresenter> cacheProvider;

  private h.a<SelectLinePresenter> presenterProvider;

  private a<SelectLineView> viewProvider;

  private a<CarpoolRepository> preferencesProvider;

  private a<AddressRepository> databaseProvider;

  private a<SelectLinePresenter> selectLinePresenterProvider;

  private h.a<SelectLineFragment> injectorProvider;

  private DaggerSelectLineComponent(Builder builder) {
    initComponent(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initComponent(final Builder builder) {
    this.apiProvider = new b<PassengerRepositoryImpl>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepositoryImpl get() {
        PassengerRepositoryImpl repository = appComponent.getLoginRepository();
        d.b(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    this.cacheProvider = new b<HomePresenter>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public HomePresenter get() {
        HomePresenter homePresenter = appComponent.getOrderRepository();
        d.b(homePresenter, "Cannot return null from a non-@Nullable component method");
        return homePresenter;
      }
    };
    this.presenterProvider = SelectLinePresenter_MembersInjector.create(cacheProvider, apiProvider);
    this.viewProvider = SelectLinePresenterFactory.create(builder.fragmentModule);
    this.preferencesProvider = new b<CarpoolRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public CarpoolRepository get() {
        CarpoolRepository repository = appComponent.getMessageRepository();
        d.b(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    this.databaseProvider = new b<AddressRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public AddressRepository get() {
        AddressRepository repository = appComponent.getPaymentRepository();
        d.b(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    // The argument order must follow SelectLinePresenter_Factory.create: member injector, view,
    // two repositories, then the HomePresenter provider.
    this.selectLinePresenterProvider = SelectLinePresenter_Factory.create(presenterProvider, viewProvider, preferencesProvider, databaseProvider, cacheProvider);
    this.injectorProvider = SelectLineFragment_MembersInjector.create(apiProvider, selectLinePresenterProvider);
  }

  /**
   * This is what fills SelectLineFragment.presenter. onAttach calls it before using the presenter.
   */
  @Override
  public void inject(SelectLineFragment fragment) {
    injectorProvider.a(fragment);
  }

  public static final class Builder {
    private SelectLineModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module or AppComponent throws IllegalStateException naming the missing type.
     * SelectLineFragment.onAttach sets both.
     */
    public SelectLineComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(SelectLineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectLineComponent(this);
    }

    public Builder fragmentModule(SelectLineModule fragmentModule) {
      d.a(fragmentModule);
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      d.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

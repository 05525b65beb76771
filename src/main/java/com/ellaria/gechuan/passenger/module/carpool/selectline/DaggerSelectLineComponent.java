/*
 * Builds the dependency graph for the line-selection screen and injects SelectLineFragment with
 * it. Builder collects a SelectLineModule and an AppComponent, and build() checks that both are
 * present. initComponent turns them into providers: four factories that call into the AppComponent
 * on every get(), a view provider from the module, a presenter provider combining those, and a
 * members injector. inject() uses that members injector to fill the fragment's fields, and the
 * fragment calls it from onAttach.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectLineComponent implements SelectLineComponent {
  private Provider<PassengerRepositoryImpl> apiProvider;

  private Provider<HomePresenter> cacheProvider;

  private MembersInjector<SelectLinePresenter> presenterProvider;

  private Provider<SelectLineView> viewProvider;

  private Provider<CarpoolRepository> preferencesProvider;

  private Provider<AddressRepository> databaseProvider;

  private Provider<SelectLinePresenter> selectLinePresenterProvider;

  private MembersInjector<SelectLineFragment> injectorProvider;

  private DaggerSelectLineComponent(Builder builder) {
    initComponent(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. Each create call captures the provider fields
   * already set, so moving an assignment below a provider that uses it would hand that user a
   * null.
   */
  private void initComponent(final Builder builder) {
    // Each anonymous factory copies builder.appComponent once. On every get() it asks the
    // AppComponent for the object again and throws if the result is null; nothing here caches the
    // result.
    this.apiProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public PassengerRepositoryImpl get() {
        PassengerRepositoryImpl repository = appComponent.getLoginRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    this.cacheProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public HomePresenter get() {
        HomePresenter homePresenter = appComponent.getOrderRepository();
        Preconditions.checkNotNull(homePresenter, "Cannot return null from a non-@Nullable component method");
        return homePresenter;
      }
    };
    // Injects SelectLinePresenter's fields from cacheProvider and apiProvider, and is handed to
    // SelectLinePresenter_Factory below.
    this.presenterProvider = SelectLinePresenter_MembersInjector.create(cacheProvider, apiProvider);
    // Supplies the SelectLineView from the fragment module, which the fragment constructs around
    // itself.
    this.viewProvider = SelectLinePresenterFactory.create(builder.fragmentModule);
    this.preferencesProvider = new Factory<CarpoolRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public CarpoolRepository get() {
        CarpoolRepository repository = appComponent.getMessageRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    this.databaseProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public AddressRepository get() {
        AddressRepository repository = appComponent.getPaymentRepository();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    };
    // Presenter provider combining the members injector, the view, the two repositories and
    // cacheProvider.
    this.selectLinePresenterProvider = SelectLinePresenter_Factory.create(presenterProvider, viewProvider, preferencesProvider, databaseProvider, cacheProvider);
    // Fills the fragment's injected fields, including presenter, from apiProvider and
    // selectLinePresenterProvider.
    this.injectorProvider = SelectLineFragment_MembersInjector.create(apiProvider, selectLinePresenterProvider);
  }

  @Override
  public void inject(SelectLineFragment fragment) {
    injectorProvider.injectMembers(fragment);
  }

  public static final class Builder {
    private SelectLineModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called. A missing one fails here with an IllegalStateException
     * naming the missing type, instead of failing later during injection.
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
      Preconditions.checkNotNull(fragmentModule);
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

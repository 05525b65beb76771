/*
 * Wires the cost detail screen by turning a CostDetailModule and an AppComponent into providers
 * and injectors, which then fill a CostDetailFragment. Builder collects both inputs, and build
 * refuses to run without either. initialize creates every provider once, in dependency order, so
 * each one is made after the providers it is handed. Nothing is scoped: each request for the
 * presenter builds a new one, and app-wide objects are fetched from the AppComponent getters on
 * every get.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class DaggerCostDetailComponent implements CostDetailComponent {
  private Provider<PassengerRepositoryImpl> storageProvider;

  private Provider<HomePresenter> networkProvider;

  private MembersInjector<CostDetailPresenter> presenterInjector;

  private Provider<CostDetailView> modelProvider;

  private Provider<OrderRepositoryImpl> serviceProvider;

  private Provider<CarpoolRepository> repositoryProvider;

  private Provider<CostDetailPresenter> presenterProvider;

  private MembersInjector<CostDetailFragment> fragmentInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked both inputs.
   */
  private DaggerCostDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.appComponent when it is created and calls the matching
    // getter on every get. A null result throws NullPointerException with the message shown
    // instead of passing null on.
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
    // Must come after storageProvider and networkProvider, because create stores the values those
    // fields hold now; built earlier, it would hold nulls.
    this.presenterInjector =
        CostDetailPresenter_MembersInjector.create(networkProvider, storageProvider);
    this.modelProvider = CostDetailModule_ProvideViewFactory.create(builder.module);
    this.serviceProvider = new Factory<OrderRepositoryImpl>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public OrderRepositoryImpl get() {
        return Preconditions.checkNotNull(appComponent.getSocketManager(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.repositoryProvider = new Factory<CarpoolRepository>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public CarpoolRepository get() {
        return Preconditions.checkNotNull(appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    // Takes presenterInjector, so every presenter it makes gets its base members filled after
    // construction.
    this.presenterProvider =
        CostDetailPresenter_Factory.create(presenterInjector, modelProvider, serviceProvider, repositoryProvider);
    // Built last because it needs presenterProvider.
    this.fragmentInjector =
        CostDetailFragment_MembersInjector.create(storageProvider, presenterProvider);
  }

  @Override
  public void inject(CostDetailFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CostDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * module is checked before appComponent, so when both are missing the message names
     * CostDetailModule.
     */
    public CostDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            CostDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCostDetailComponent(this);
    }

    public Builder setModule(CostDetailModule module) {
      // Both setters reject null at once with NullPointerException, and calling one again replaces
      // the earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the dependencies for the emergency-contact screen. A Builder collects an EmergencyModule
 * and an AppComponent, and build() checks that both are set before it constructs the injector.
 * initialize then wires the providers. Three anonymous factories read objects from the
 * AppComponent, the module supplies the view, and EmergencyPresenterFactory combines the view, the
 * model and a members injector into a presenter. inject() passes a fragment to the fragment
 * members injector, which sets the inherited AuthFragment dependency and the presenter.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEmergencyInjector implements EmergencyInjector {
  private Provider<PassengerRepositoryImpl> apiServiceProvider;

  private Provider<HomePresenter> serviceClientProvider;

  private MembersInjector<EmergencyPresenter> presenterMembersInjector;

  private Provider<EmergencyView> viewProvider;

  private Provider<AccountModel> modelProvider;

  private Provider<EmergencyPresenter> presenterProvider;

  private MembersInjector<EmergencyFragment> fragmentMembersInjector;

  private DaggerEmergencyInjector(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each create() call receives the current value of the
   * fields passed to it, and an unassigned field is still null. Moving presenterProvider above
   * modelProvider, for example, would hand the factory a null model provider.
   */
  private void initialize(final Builder builder) {
    // Each anonymous factory copies the component from the builder once, but calls the component
    // method on every get(). So each request reads the AppComponent again, and a null result
    // throws NullPointerException with the given message.
    this.apiServiceProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public PassengerRepositoryImpl get() {
        return Preconditions.checkNotNull(
            appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceClientProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public HomePresenter get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterMembersInjector =
        EmergencyPresenterMembersInjector.create(serviceClientProvider, apiServiceProvider);
    this.viewProvider = EmergencyModuleProvideViewFactory.create(builder.emergencyModule);
    this.modelProvider = new Factory<AccountModel>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public AccountModel get() {
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider =
        EmergencyPresenterFactory.create(presenterMembersInjector, viewProvider, modelProvider);
    this.fragmentMembersInjector =
        EmergencyFragmentMembersInjector.create(apiServiceProvider, presenterProvider);
  }

  @Override
  public void inject(EmergencyFragment emergencyFragment) {
    fragmentMembersInjector.injectMembers(emergencyFragment);
  }

  public static final class Builder {
    private EmergencyModule emergencyModule;

    private AppComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. For example, calling build() after setApplicationComponent
     * but without setEmergencyModule throws IllegalStateException naming EmergencyModule.
     */
    public EmergencyInjector build() {
      if (emergencyModule == null) {
        throw new IllegalStateException(
            EmergencyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmergencyInjector(this);
    }

    /**
     * Both setters reject null at once and return this, so calls chain as they do in
     * EmergencyFragment.onAttach.
     */
    public Builder setEmergencyModule(EmergencyModule emergencyModule) {
      this.emergencyModule = Preconditions.checkNotNull(emergencyModule);
      return this;
    }

    public Builder setApplicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

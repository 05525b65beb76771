/*
 * Wires the change-address screen. A Builder collects the ChangeAddressModule and the
 * AppComponent, and initialize turns them into providers that feed the presenter factory and then
 * the fragment injector. inject hands a fragment to that injector, which sets its repository and a
 * newly built presenter. The repository providers call AppComponent on every get and cache
 * nothing.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerChangeAddressComponent implements ChangeAddressComponent {
  private Provider<PassengerRepositoryImpl> repositoryProvider;

  private Provider<HomePresenter> serviceProvider;

  private MembersInjector<ChangeAddressPresenter> presenterInjector;

  private Provider<ChangeAddressView> viewProvider;

  private Provider<AddressRepository> dataManagerProvider;

  private Provider<ChangeAddressPresenter> presenterProvider;

  private MembersInjector<ChangeAddressFragment> fragmentInjector;

  private DaggerChangeAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryProvider = new Factory<PassengerRepositoryImpl>() {
      // Each anonymous factory copies builder.appComponent into its own field when initialize
      // runs.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepositoryImpl get() {
        // A null from AppComponent throws a NullPointerException carrying this message instead of
        // reaching the presenter.
        return dagger.internal.Preconditions.checkNotNull(appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomePresenter get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterInjector = ChangeAddressPresenter_MembersInjector.create(serviceProvider, repositoryProvider);

    // Reads builder.module once here, and the factory then returns that module's view on every
    // get.
    this.viewProvider = ChangeAddressModule_ProvideViewFactory.create(builder.module);

    this.dataManagerProvider = new Factory<AddressRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AddressRepository get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // repositoryProvider is shared by the presenter factory and the fragment injector, and each
    // read of it triggers a new getLoginRepository call.
    this.presenterProvider = ChangeAddressPresenter_Factory.create(presenterInjector, viewProvider, dataManagerProvider, repositoryProvider);

    this.fragmentInjector = ChangeAddressFragment_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(ChangeAddressFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChangeAddressModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ChangeAddressComponent build() {
      // build refuses to proceed unless both parts were set. The setters already throw on null, so
      // this check only catches a setter that was never called.
      if (module == null) {
        throw new IllegalStateException(ChangeAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeAddressComponent(this);
    }

    public Builder setModule(ChangeAddressModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

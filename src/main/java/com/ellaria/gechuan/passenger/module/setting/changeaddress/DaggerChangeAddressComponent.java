package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.b.b;

import i.a.a;

/**
 * Wires the fragment's presenter from the app component and the module's view. The fragment builds
 * one component on each attach.
 */
public final class DaggerChangeAddressComponent implements ChangeAddressComponent {
  private a<PassengerRepositoryImpl> repositoryProvider;

  private a<HomePresenter> serviceProvider;

  private h.a<ChangeAddressPresenter> presenterInjector;

  private a<ChangeAddressView> viewProvider;

  private a<AddressRepository> dataManagerProvider;

  private a<ChangeAddressPresenter> presenterProvider;

  private h.a<ChangeAddressFragment> fragmentInjector;

  private DaggerChangeAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before anything that takes it as an argument. For
   * example, presenterInjector comes before presenterProvider, which comes before
   * fragmentInjector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryProvider = new b<PassengerRepositoryImpl>() {
      // appComponent is copied when this provider is created, so later builder changes do not
      // reach it. Each get() asks the app component again.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepositoryImpl get() {
        return h.b.d.b(appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceProvider = new b<HomePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomePresenter get() {
        return h.b.d.b(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterInjector = ChangeAddressPresenter_MembersInjector.create(serviceProvider, repositoryProvider);

    // The view comes from builder.module, which wraps the fragment passed to ChangeAddressModule.
    this.viewProvider = ChangeAddressModule_ProvideViewFactory.create(builder.module);

    this.dataManagerProvider = new b<AddressRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AddressRepository get() {
        return h.b.d.b(appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterProvider = ChangeAddressPresenter_Factory.create(presenterInjector, viewProvider, dataManagerProvider, repositoryProvider);

    this.fragmentInjector = ChangeAddressFragment_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(ChangeAddressFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class Builder {
    private ChangeAddressModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must be called first. A missing module or app component fails here with
     * IllegalStateException rather than later during injection.
     */
    public ChangeAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChangeAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeAddressComponent(this);
    }

    public Builder setModule(ChangeAddressModule module) {
      this.module = h.b.d.a(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = h.b.d.a(appComponent);
      return this;
    }
  }
}

/*
 * Wires the invoice fragment to its presenter and to objects taken from an AppComponent. The
 * Builder requires both an InvoiceModule and an AppComponent, then initialize builds a chain of
 * providers once. Three providers read from the AppComponent and one reads the view from the
 * module. These feed the presenter factory, which in turn feeds the fragment injector. None of
 * these providers keeps an instance, so each inject call asks the AppComponent again and builds a
 * new presenter.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvoiceComponent implements InvoiceComponent {
  private Provider<PassengerRepositoryImpl> repositoryProvider;

  private Provider<HomePresenter> apiServiceProvider;

  private MembersInjector<InvoicePresenter> presenterProvider;

  private Provider<InvoiceView> viewProvider;

  private Provider<AccountModel> walletRepositoryProvider;

  private Provider<InvoicePresenter> presenterFactoryProvider;

  private MembersInjector<InvoiceFragment> injector;

  private DaggerInvoiceComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous provider captures the AppComponent during initialize but only calls it inside
    // get, so a null result fails with a NullPointerException at injection time, not when build
    // runs.
    repositoryProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepositoryImpl get() {

        PassengerRepositoryImpl provided = appComponent.getLoginRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    apiServiceProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomePresenter get() {

        HomePresenter provided = appComponent.getOrderRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Order matters here: create takes the current field values, so both providers above must
    // already be assigned or null would be passed in.
    presenterProvider =
        InvoicePresenter_MembersInjector.create(apiServiceProvider, repositoryProvider);

    // The view comes from the module, so it is whatever object was handed to the InvoiceModule
    // constructor.
    this.viewProvider = InvoiceModule_ProvideViewFactory.create(builder.invoiceModule);

    this.walletRepositoryProvider = new Factory<AccountModel>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountModel get() {

        AccountModel provided = appComponent.getCarRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Built from the three providers assigned above, so it must come after them; every get on it
    // constructs a new InvoicePresenter.
    this.presenterFactoryProvider =
        InvoicePresenter_Factory.create(presenterProvider, viewProvider, walletRepositoryProvider);

    // repositoryProvider is shared: the same provider fills an inherited member of the presenter
    // and an inherited member of the fragment.
    this.injector = InvoiceFragment_MembersInjector.create(repositoryProvider, presenterFactoryProvider);
  }

  @Override
  public void inject(InvoiceFragment fragment) {
    // The fragment must not be null; the injector throws a NullPointerException for null.
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private InvoiceModule invoiceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both values are required; a missing one fails here with an IllegalStateException naming its
     * class, instead of failing later inside a provider.
     */
    public InvoiceComponent build() {
      if (invoiceModule == null) {
        throw new IllegalStateException(
            InvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceComponent(this);
    }

    public Builder invoiceModule(InvoiceModule invoiceModule) {
      // checkNotNull rejects null when the value is set, so build only has to catch values that
      // were never set.
      this.invoiceModule = Preconditions.checkNotNull(invoiceModule);
      return this;
    }


    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

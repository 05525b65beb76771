/*
 * Wires the invoice information screen's objects. The builder takes an InformationModule and an
 * AppComponent, rejects null for either, and refuses to build until both are set. The private
 * constructor then turns them into a chain of providers. Each repository-style provider calls the
 * matching AppComponent method on every get() and fails if that method returns null. The presenter
 * provider builds a fresh InformationPresenter from the view, the account model and the passenger
 * repository, then runs member injection on it, and inject() hands a fragment to the fragment
 * injector, which fills its base-class member and its presenter.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInformationComponent implements InformationComponent {
  private Provider<PassengerRepositoryImpl> passengerRepositoryProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<InformationPresenter> informationPresenterMembersInjector;

  private Provider<InformationView> provideViewProvider;

  private Provider<AccountModel> accountRepositoryProvider;

  private Provider<InformationPresenter> informationPresenterProvider;

  private MembersInjector<InformationFragment> informationFragmentMembersInjector;

  private DaggerInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these steps matters: create() stores the provider reference it is given, so each
   * provider must exist before any factory or injector that captures it. For example,
   * informationPresenterProvider needs the members injector and the view and account providers
   * built above it.
   */
  private void initialize(final Builder builder) {
    // Nothing is cached here, so every get() calls getLoginRepository() again and repeats the null
    // check.
    this.passengerRepositoryProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepositoryImpl get() {
        return Preconditions.checkNotNull(appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.homePresenterProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomePresenter get() {
        return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.informationPresenterMembersInjector = InformationPresenter_MembersInjector.create(homePresenterProvider, passengerRepositoryProvider);
    this.provideViewProvider = InformationModule_ProvideViewFactory.create(builder.informationModule);
    this.accountRepositoryProvider = new Factory<AccountModel>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountModel get() {
        return Preconditions.checkNotNull(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This provider is unscoped, so every get() yields a new InformationPresenter; the fragment
    // injector asks for one each time inject() runs.
    this.informationPresenterProvider = InformationPresenter_Factory.create(informationPresenterMembersInjector, provideViewProvider, accountRepositoryProvider, passengerRepositoryProvider);
    this.informationFragmentMembersInjector = InformationFragment_MembersInjector.create(passengerRepositoryProvider, informationPresenterProvider);
  }

  @Override
  public void inject(InformationFragment fragment) {
    informationFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InformationModule informationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required, and a missing one fails here with its class name in the
     * message rather than later inside a provider's get().
     */
    public InformationComponent build() {
      if (informationModule == null) {
        throw new IllegalStateException(InformationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInformationComponent(this);
    }

    public Builder informationModule(InformationModule informationModule) {
      this.informationModule = Preconditions.checkNotNull(informationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

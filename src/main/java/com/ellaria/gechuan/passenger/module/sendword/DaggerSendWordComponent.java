/*
 * Wires SendWordFragment to its presenter. Three providers read shared objects out of the
 * AppComponent and one reads the view out of SendWordModule; these feed a presenter factory and
 * two member injectors. inject fills the fragment's base-class field and gives it a newly built
 * presenter, whose own base fields are filled from the same AppComponent providers. No provider
 * here caches, so every get call asks the AppComponent again or builds a new presenter.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class DaggerSendWordComponent implements SendWordComponent {
  private Provider<SendWordPresenter> presenterProvider;

  private Provider<FlightModel> repositoryProvider;

  private Provider<SendWordView> viewProvider;

  private MembersInjector<SendWordPresenter> presenterInjector;

  private Provider<PassengerRepositoryImpl> storeProvider;

  private Provider<HomePresenter> apiProvider;

  private MembersInjector<SendWordFragment> fragmentInjector;

  private DaggerSendWordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the provider fields as they stand.
   * storeProvider and apiProvider must be set before presenterInjector, and presenterProvider
   * before fragmentInjector, or a null provider would be handed along.
   */
  private void initialize(final Builder builder) {
    this.storeProvider =
        new Factory<PassengerRepositoryImpl>() {
          // The AppComponent is read from the builder once, when the factory is made; build has
          // already rejected a null one.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            PassengerRepositoryImpl repository = appComponent.getLoginRepository();
            // Fails fast with NullPointerException if the AppComponent returns null, rather than
            // passing null into the presenter or fragment.
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    this.apiProvider =
        new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            HomePresenter repository = appComponent.getOrderRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    // Argument order is api first, then store, matching SendWordPresenter_MembersInjector's
    // constructor.
    this.presenterInjector = SendWordPresenter_MembersInjector.create(apiProvider, storeProvider);
    this.repositoryProvider =
        new Factory<FlightModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FlightModel get() {
            FlightModel repository = appComponent.getCouponRepository();
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
          }
        };
    // The view is the fragment wrapped by SendWordModule.
    this.viewProvider = SendWordModule_ProvideViewFactory.create(builder.sendWordModule);
    this.presenterProvider =
        SendWordPresenter_Factory.create(presenterInjector, repositoryProvider, viewProvider);
    this.fragmentInjector = SendWordFragment_MembersInjector.create(storeProvider, presenterProvider);
  }

  @Override
  public void inject(SendWordFragment sendWordFragment) {
    fragmentInjector.injectMembers(sendWordFragment);
  }

  public static final class Builder {
    private SendWordModule sendWordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory; a missing one throws IllegalStateException naming the unset
     * class.
     */
    public SendWordComponent build() {
      if (sendWordModule == null) {
        throw new IllegalStateException(
            com.ellaria.gechuan.passenger.module.sendword.SendWordModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.ellaria.gechuan.passenger.common.AppComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerSendWordComponent(this);
    }

    public Builder setSendWordModule(SendWordModule sendWordModule) {
      // Null is refused at set time with NullPointerException, so build only sees the unset case.
      Preconditions.checkNotNull(sendWordModule);
      this.sendWordModule = sendWordModule;
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

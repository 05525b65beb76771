/*
 * Wires the wallet screen's object graph with Dagger. The Builder takes a WalletModule, which
 * supplies the view, and an AppComponent, which supplies the shared repositories. initialize turns
 * these into providers that chain into a WalletPresenter factory and then into a WalletFragment
 * injector. None of the providers caches a result, so each injection asks the AppComponent again
 * and builds a new presenter.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class WalletComponentImpl implements WalletComponent {
  private Provider<PassengerRepositoryImpl> repositoryProvider;

  private Provider<HomePresenter> clientProvider;

  private MembersInjector<WalletPresenter> presenterMembersInjector;

  private Provider<WalletView> viewProvider;

  private Provider<AccountModel> dataSourceProvider;

  private Provider<WalletPresenter> presenterProvider;

  private MembersInjector<WalletFragment> membersInjector;

  private WalletComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each injector or factory captures the providers passed to it
   * when it is created. repositoryProvider and clientProvider must exist before
   * presenterMembersInjector, and presenterProvider must exist before membersInjector; reordering
   * these lines would pass null in.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new Factory<PassengerRepositoryImpl>() {
      // Read once when this factory is created, so the factory keeps the AppComponent the
      // component was built with.
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public PassengerRepositoryImpl get() {
        return Preconditions.checkNotNull(
            appComponent.getLoginRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.clientProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public HomePresenter get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterMembersInjector = WalletPresenter_MembersInjector.create(clientProvider, repositoryProvider);
    this.viewProvider = WalletModule_ProvideViewFactory.create(builder.walletModule);
    this.dataSourceProvider = new Factory<AccountModel>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public AccountModel get() {
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider = WalletPresenter_Factory.create(presenterMembersInjector, viewProvider, dataSourceProvider);
    this.membersInjector = WalletFragment_MembersInjector.create(repositoryProvider, presenterProvider);
  }

  /**
   * Delegates to the fragment injector, which sets the AuthFragment part and then a newly built
   * presenter.
   */
  @Override
  public void inject(WalletFragment walletFragment) {
    membersInjector.injectMembers(walletFragment);
  }

  public static final class Builder {
    private WalletModule walletModule;

    private AppComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both parts are required. A missing one fails here with IllegalStateException naming its
     * class, while a null passed to either setter fails earlier with NullPointerException.
     */
    public WalletComponent build() {
      if (walletModule == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WalletComponentImpl(this);
    }

    public Builder walletModule(WalletModule walletModule) {
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.applicationComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

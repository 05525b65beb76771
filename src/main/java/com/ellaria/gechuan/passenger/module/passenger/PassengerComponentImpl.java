/*
 * Wires the passenger screen's dependencies from a PassengerModule and an AppComponent. build()
 * checks that both were set, and initialize then chains providers. Repositories come from the
 * AppComponent, the view from the module, and these feed the presenter factory, which in turn
 * feeds the fragment injector. inject() only runs that final injector. None of these providers
 * cache their result, so each get() asks the AppComponent or factory again.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


/**
 * Built only through create() and Builder.build(), so every instance has both inputs set.
 */
public final class PassengerComponentImpl implements PassengerComponent {
  private Provider<PassengerRepositoryImpl> repository;

  private Provider<HomePresenter> memberRepository;

  private MembersInjector<PassengerPresenter> presenterProvider;

  private Provider<PassengerView> viewProvider;

  private Provider<AccountModel> memberRepositoryProvider;

  private Provider<PassengerPresenter> presenterFactory;

  private MembersInjector<PassengerFragment> fragmentInjector;

  private PassengerComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder create() {
    return new Builder();
  }

  /**
   * Field order matters: each provider must exist before a later one captures it, e.g.
   * presenterFactory reads presenterProvider, viewProvider, repository and
   * memberRepositoryProvider.
   */
  private void initialize(final Builder builder) {
    // Each get() calls appComponent.getLoginRepository() anew and fails fast with
    // NullPointerException on null rather than handing null on.
    this.repository =
        new Factory<PassengerRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepositoryImpl get() {
            PassengerRepositoryImpl result = appComponent.getLoginRepository();
            Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
          }
        };

    // The HomePresenter is taken from getOrderRepository() on the AppComponent, with the same null
    // check.
    this.memberRepository =
        new Factory<HomePresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomePresenter get() {
            HomePresenter result = appComponent.getOrderRepository();
            Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
          }
        };

    // Fills the presenter's base-class fields after construction, using the HomePresenter and
    // passenger repository providers.
    this.presenterProvider =
        PassengerPresenterMembersInjector.create(memberRepository, repository);

    this.viewProvider = PassengerViewProvider.create(builder.module);

    // The AccountModel comes from getCarRepository() on the AppComponent and is null-checked like
    // the others.
    this.memberRepositoryProvider =
        new Factory<AccountModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountModel get() {
            AccountModel result = appComponent.getCarRepository();
            Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
          }
        };

    // Each get() on this factory builds a new PassengerPresenter, so every injected fragment
    // receives its own presenter.
    this.presenterFactory =
        PassengerPresenterFactory.create(
            presenterProvider, viewProvider, repository, memberRepositoryProvider);

    // The fragment gets the repository for its base class and a presenter from presenterFactory.
    this.fragmentInjector =
        PassengerFragmentMembersInjector.create(repository, presenterFactory);
  }

  @Override
  public void inject(PassengerFragment passengerFragment) {
    // Throws NullPointerException for a null fragment, via the injector's own check.
    fragmentInjector.injectMembers(passengerFragment);
  }

  public static final class Builder {
    private PassengerModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called first; a missing one throws IllegalStateException naming
     * the missing type.
     */
    public PassengerComponent build() {
      if (module == null) {
        throw new IllegalStateException(PassengerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PassengerComponentImpl(this);
    }

    /**
     * Rejects null at once, so build() can only fail for a setter that was never called.
     */
    public Builder passengerModule(PassengerModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder commonComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}

/*
 * Wires the security screen's object graph in the Dagger style. ComponentBuilder needs both an
 * AppComponent and a SecurityModule before build. initialize then chains providers so that
 * injecting a SecurityFragment fills its base member from the app component and gives it a newly
 * built SecurityPresenter, itself member-injected with two app-component objects. No provider here
 * caches, so each get() queries the app component again or builds a new object.
 */
package com.ellaria.gechuan.passenger.module.security;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecurityComponentImpl implements SecurityComponent {
  private Provider<PassengerRepositoryImpl> serviceProvider;

  private Provider<HomePresenter> gatewayProvider;

  private MembersInjector<SecurityPresenter> presenterInjector;

  private Provider<SecurityView> viewProvider;

  private Provider<AccountModel> dataProvider;

  private Provider<PreferenceHelper> utilsProvider;

  private Provider<SecurityPresenter> presenterProvider;

  private MembersInjector<SecurityFragment> fragmentInjector;

  private SecurityComponentImpl(ComponentBuilder builder) {
    initialize(builder);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  private void initialize(final ComponentBuilder builder) {

    // Supplies the app component's login repository; every get() queries it again and throws if it
    // returns null.
    this.serviceProvider = new Factory<PassengerRepositoryImpl>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepositoryImpl get() {
        return Preconditions.checkNotNull(
            appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Supplies the app component's order repository, typed as HomePresenter.
    this.gatewayProvider = new Factory<HomePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomePresenter get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // create captures the provider references as they are at this moment, so the providers above
    // must be assigned first or it would receive nulls.
    this.presenterInjector = SecurityPresenterMembersInjector.create(gatewayProvider, serviceProvider);
    this.viewProvider = SecurityModuleProvideViewFactory.create(builder.module);
    // Supplies the app component's car repository as the presenter's AccountModel.
    this.dataProvider = new Factory<AccountModel>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountModel get() {
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.utilsProvider = new Factory<PreferenceHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceHelper get() {
        return Preconditions.checkNotNull(
            appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each get() here builds a new presenter, so each inject call gives the fragment a fresh one.
    this.presenterProvider = SecurityPresenterFactory.create(
        presenterInjector, viewProvider, dataProvider, utilsProvider);
    this.fragmentInjector = SecurityFragmentMembersInjector.create(serviceProvider, presenterProvider);
  }

  @Override
  public void inject(SecurityFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class ComponentBuilder {
    private SecurityModule module;

    private AppComponent appComponent;

    private ComponentBuilder() {}

    public ComponentBuilder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once by checkNotNull, not later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SecurityComponent build() {
      // build checks the module first, then the app component, and throws IllegalStateException
      // naming the missing one.
      if (module == null) {
        throw new IllegalStateException(SecurityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SecurityComponentImpl(this);
    }

    public ComponentBuilder module(SecurityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}

/*
 * Wires the login screen's object graph. Builder collects a LoginModule and an AppComponent, and
 * build() refuses to create the component unless both are set. initialize then turns AppComponent
 * getters and the module's view into providers and feeds them into LoginPresenter_Factory and
 * LoginFragmentMembersInjector. inject(LoginFragment) hands the fragment to that injector, which
 * fills its presenter and helper fields from the providers.
 */
package com.ellaria.gechuan.passenger.module.login;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
    private Provider<ConfigRepository> configProvider;
    private Provider<PassengerRepositoryImpl> apiProvider;
    private MembersInjector<LoginPresenter> presenterInjector;
    private Provider<LoginPresenter> presenterProvider;
    private Provider<HomePresenter> repositoryProvider;
    private Provider<MapManager> userProvider;
    private Provider<LoginView> viewProvider;
    private MembersInjector<LoginFragment> fragmentInjector;
    private Provider<PreferenceHelper> utilsProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already checked that both inputs
     * are non-null.
     */
    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each anonymous Factory copies builder.appComponent into its own field and calls the
        // matching getter on every get(). If the getter returns null, Preconditions.checkNotNull
        // throws a NullPointerException carrying the message.
        this.apiProvider = new Factory<PassengerRepositoryImpl>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepositoryImpl get() {
                return Preconditions.checkNotNull(
                        appComponent.getLoginRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // repositoryProvider must be assigned before presenterInjector is created below, because
        // create receives the field's current value.
        this.repositoryProvider = new Factory<HomePresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomePresenter get() {
                return Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Order matters throughout initialize: each create call receives the provider references
        // as they are at that moment. Moving a call above the assignment of a field it uses would
        // pass null.
        this.presenterInjector =
                LoginPresenter_MembersInjector.create(repositoryProvider, apiProvider);
        // viewProvider yields whatever LoginView the LoginModule was constructed with.
        this.viewProvider = LoginViewFactory.create(builder.loginModule);
        this.userProvider = new Factory<MapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public MapManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getTripRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.configProvider = new Factory<ConfigRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getRecordRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.utilsProvider = new Factory<PreferenceHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.getUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs presenterInjector, viewProvider, userProvider, apiProvider, configProvider and
        // utilsProvider, so it comes after all six are assigned.
        this.presenterProvider =
                LoginPresenter_Factory.create(
                        presenterInjector, viewProvider, userProvider, apiProvider, configProvider, utilsProvider);
        // Must come last, since it consumes presenterProvider as well as apiProvider and
        // utilsProvider.
        this.fragmentInjector =
                LoginFragmentMembersInjector.create(apiProvider, presenterProvider, utilsProvider);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
        // All injection work is delegated to fragmentInjector, built once in initialize.
        fragmentInjector.injectMembers(loginFragment);
    }

    public static final class Builder {
        private LoginModule loginModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException naming the missing dependency. For example,
         * calling only setAppComponent leads to a LoginModule "must be set" error.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Rejects null immediately, so build() only sees null when the setter was never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setLoginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }
    }
}

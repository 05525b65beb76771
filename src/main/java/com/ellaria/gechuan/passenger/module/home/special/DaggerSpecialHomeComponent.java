/*
 * Wires the dependencies of SpecialHomeFragment. A Builder collects a SpecialHomeModule and an
 * AppComponent, and build() checks that both are present before constructing the component.
 * initialize() then turns them into a graph of providers: seven delegate to AppComponent getters
 * and one hands out the module's view. These feed a members injector and a factory for
 * SpecialHomePresenter, and that presenter provider in turn feeds the fragment's injector.
 * inject() is the only entry point and runs that fragment injector. No provider here caches its
 * result, so every get() asks the AppComponent or the factory again.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each provider field is best identified by its generic type and the AppComponent getter behind
 * it. The wiring below passes these fields by name and by position, so a change must keep the
 * argument order each create() expects.
 */
public final class DaggerSpecialHomeComponent implements SpecialHomeComponent {
    private Provider<PassengerRepositoryImpl> orderApiProvider;
    private Provider<HomePresenter> locationApiProvider;
    private Provider<OrderRepositoryImpl> sessionCacheProvider;
    private Provider<AddressRepository> tripApiProvider;
    private Provider<PreferenceHelper> appUtilsProvider;
    private MembersInjector<SpecialHomePresenter> presenterInjector;
    private Provider<SpecialHomeView> viewProvider;
    private Provider<MapManager> configProvider;
    private Provider<ConfigRepository> analyticsProvider;
    private Provider<FlightModel> userProvider;
    private Provider<SpecialHomePresenter> homePresenterProvider;
    private MembersInjector<SpecialHomeFragment> fragmentInjector;
    /**
     * Private, and reached only through Builder.build(), which has already checked that both
     * inputs are set.
     */
    private DaggerSpecialHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds every provider once, in dependency order. The five AppComponent-backed providers must
     * exist before presenterInjector is made. viewProvider and the remaining three must exist
     * before homePresenterProvider, and homePresenterProvider must exist before fragmentInjector.
     * Moving a create() call above the fields it reads would hand it a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous Factory copies builder.appComponent into its own final field in an
        // instance initializer, so later get() calls never read the builder again. get() calls the
        // getter every time and turns a null result into a NullPointerException carrying the
        // message shown.
        this.orderApiProvider =
            new Factory<PassengerRepositoryImpl>() {
                private final AppComponent appComponent;

                {
                    this.appComponent = builder.appComponent;
                }

                @Override
                public PassengerRepositoryImpl get() {
                    return Preconditions.checkNotNull(
                            appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
                }
            };
        this.locationApiProvider =
            new Factory<HomePresenter>() {
                private final AppComponent appComponent;

                {
                    this.appComponent = builder.appComponent;
                }

                @Override
                public HomePresenter get() {
                    return Preconditions.checkNotNull(
                            appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
                }
            };
        this.sessionCacheProvider =
            new Factory<OrderRepositoryImpl>() {
                private final AppComponent appComponent;

                {
                    this.appComponent = builder.appComponent;
                }

                @Override
                public OrderRepositoryImpl get() {
                    return Preconditions.checkNotNull(
                            appComponent.getSocketManager(), "Cannot return null from a non-@Nullable component method");
                }
            };
        this.tripApiProvider =
            new Factory<AddressRepository>() {
                private final AppComponent appComponent;

                {
                    this.appComponent = builder.appComponent;
                }

                @Override
                public AddressRepository get() {
                    return Preconditions.checkNotNull(
                            appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
                }
            };
        this.appUtilsProvider =
            new Factory<PreferenceHelper>() {
                private final AppComponent appComponent;

                {
                    this.appComponent = builder.appComponent;
                }

                @Override
                public PreferenceHelper get() {
                    return Preconditions.checkNotNull(
                            appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
                }
            };
        // Member injection of the presenter draws on these five providers, which create() receives
        // positionally.
        this.presenterInjector = SpecialPresenterMembersInjector.create(locationApiProvider, orderApiProvider, sessionCacheProvider, tripApiProvider, appUtilsProvider);
        // Supplies the view held by the module; the null check happens in
        // SpecialHomeModule_ProvideViewFactory.get().
        this.viewProvider = SpecialHomeModule_ProvideViewFactory.create(builder.module);
        this.configProvider =
            new Factory<MapManager>() {
                private final AppComponent appComponent;

                {
                    this.appComponent = builder.appComponent;
                }

                @Override
                public MapManager get() {
                    return Preconditions.checkNotNull(
                            appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
                }
            };
        this.analyticsProvider =
            new Factory<ConfigRepository>() {
                private final AppComponent appComponent;

                {
                    this.appComponent = builder.appComponent;
                }

                @Override
                public ConfigRepository get() {
                    return Preconditions.checkNotNull(
                            appComponent.getRecordRepository(), "Cannot return null from a non-@Nullable component method");
                }
            };
        this.userProvider =
            new Factory<FlightModel>() {
                private final AppComponent appComponent;

                {
                    this.appComponent = builder.appComponent;
                }

                @Override
                public FlightModel get() {
                    return Preconditions.checkNotNull(
                            appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
                }
            };
        // Presenter construction is delegated to SpecialPresenterFactory with these nine
        // providers, passed positionally. orderApiProvider reaches both this factory and the
        // fragment injector.
        this.homePresenterProvider = SpecialPresenterFactory.create(presenterInjector, viewProvider, configProvider, tripApiProvider, orderApiProvider, sessionCacheProvider, locationApiProvider, analyticsProvider, userProvider);
        this.fragmentInjector = SpecialHomeFragment_MembersInjector.create(orderApiProvider, homePresenterProvider);
    }

    /**
     * Sets the fragment's base member and its presenter; a null fragment makes the injector throw
     * NullPointerException.
     */
    @Override
    public void inject(SpecialHomeFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    /**
     * Collects both required inputs. The setters reject null at once, and build() rejects any
     * input never set, so every failure happens before a component exists.
     */
    public static final class Builder {
        private SpecialHomeModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing input, checking the module before
         * the app component.
         */
        public SpecialHomeComponent build() {
            if (module == null) {
                throw new IllegalStateException(SpecialHomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSpecialHomeComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null argument; the setter
         * returns this for chaining.
         */
        public Builder module(SpecialHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Builds the object graph behind MapFragment from an AppComponent and a MapModule. The constructor
 * wires every provider once in initialize; later, inject(fragment) runs fragmentInjector, which
 * passes the repository provider to AuthFragmentInjector and sets a MapPresenter taken from
 * presenterProvider. That presenter comes from MapPresenter_Factory, fed with the module's view
 * and six AppComponent accessors wrapped in anonymous Factory adapters, plus
 * MapPresenter_MembersInjector. None of the adapters keep what they return, so each injection asks
 * AppComponent again.
 */
package com.ellaria.gechuan.passenger.module.map;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapComponent implements MapComponent {
    private Provider<PassengerRepositoryImpl> loginApiProvider;
    private Provider<HomePresenter> passengerApiProvider;
    private Provider<PreferenceHelper> utilsProvider;
    private MembersInjector<MapPresenter> routeServiceProvider;
    private Provider<MapView2> viewProvider;
    private Provider<AddressRepository> orderApiProvider;
    private Provider<FlightModel> userProvider;
    private Provider<MapManager> mapApiProvider;
    private Provider<MapPresenter> presenterProvider;
    private MembersInjector<MapFragment> fragmentInjector;

    private DaggerMapComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The assignments run in dependency order: each create() call receives fields already set
     * above it. Moving a line below the code that uses its field would pass null into that factory
     * or injector.
     */
    private void initialize(final Builder builder) {
        this.loginApiProvider = new Factory<PassengerRepositoryImpl>() {
            // The AppComponent reference is copied once when the adapter is created. get() then
            // queries it again on every call.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepositoryImpl get() {
                // checkNotNull turns a null from AppComponent into a NullPointerException with
                // this message at injection time, rather than letting null reach the presenter.
                return (PassengerRepositoryImpl) Preconditions.checkNotNull(
                        appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.passengerApiProvider = new Factory<HomePresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomePresenter get() {
                return (HomePresenter) Preconditions.checkNotNull(
                        appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.utilsProvider = new Factory<PreferenceHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                return (PreferenceHelper) Preconditions.checkNotNull(
                        appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Shares the same provider fields that MapPresenter_Factory receives below, so the
        // constructed and the injected parts read the same AppComponent accessors.
        this.routeServiceProvider = MapPresenter_MembersInjector.create(passengerApiProvider, loginApiProvider, utilsProvider);
        // build() rejects a missing MapModule, but a module holding a null view only fails when
        // this factory's get() runs.
        this.viewProvider = MapModule_ProvideViewFactory.create(builder.mapModule);
        this.orderApiProvider = new Factory<AddressRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AddressRepository get() {
                return (AddressRepository) Preconditions.checkNotNull(
                        appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userProvider = new Factory<FlightModel>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FlightModel get() {
                return (FlightModel) Preconditions.checkNotNull(
                        appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.mapApiProvider = new Factory<MapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public MapManager get() {
                return (MapManager) Preconditions.checkNotNull(
                        appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Every argument here is a provider of a different type, so a swapped pair would not match
        // MapPresenter_Factory.create's parameters and would not compile.
        this.presenterProvider =
                MapPresenter_Factory.create(
                        routeServiceProvider,
                        viewProvider,
                        orderApiProvider,
                        loginApiProvider,
                        userProvider,
                        passengerApiProvider,
                        mapApiProvider,
                        utilsProvider);
        // loginApiProvider is used a third time here, so the fragment, the presenter's constructor
        // and the presenter's member injection all read getLoginRepository.
        this.fragmentInjector = MapFragment_MembersInjector.create(loginApiProvider, presenterProvider);
    }

    @Override
    public void inject(MapFragment fragment) {
        // Nothing is stored per fragment; injecting the same fragment again overwrites its fields
        // with fresh provider results.
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private MapModule mapModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required. A missing one fails here, with the class name in the message,
         * and not later inside a provider.
         */
        public MapComponent build() {
            if (mapModule == null) {
                throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMapComponent(this);
        }

        public Builder mapModule(MapModule mapModule) {
            // The argument passes through Preconditions.checkNotNull before it is stored. Calling a
            // setter twice keeps the last value.
            this.mapModule = Preconditions.checkNotNull(mapModule);
            return this;
        }

        /**
         * Same rule as mapModule: null is rejected when set, and the last call wins.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

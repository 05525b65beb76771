package com.ellaria.gechuan.passenger.module.map;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.b.b;
import h.b.d;

import i.a.a;

/**
 * Wires MapFragment's dependencies: the view comes from MapModule, everything else from
 * AppComponent getters. Field names do not follow the types they hold, so read the declared type
 * and the getter instead.
 */
public final class DaggerMapComponent implements MapComponent {
    private a<PassengerRepositoryImpl> loginApiProvider;
    private a<HomePresenter> passengerApiProvider;
    private a<PreferenceHelper> utilsProvider;
    private h.a<MapPresenter> routeServiceProvider;
    private a<MapView2> viewProvider;
    private a<AddressRepository> orderApiProvider;
    private a<FlightModel> userProvider;
    private a<MapManager> mapApiProvider;
    private a<MapPresenter> presenterProvider;
    private h.a<MapFragment> fragmentInjector;

    /**
     * All providers are built once here. build() has already ensured both builder fields are
     * non-null.
     */
    private DaggerMapComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each anonymous provider copies appComponent once and calls the getter again on every
        // get(), so this class caches nothing.
        this.loginApiProvider = new b<PassengerRepositoryImpl>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepositoryImpl get() {
                return (PassengerRepositoryImpl) d.b(
                        appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.passengerApiProvider = new b<HomePresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomePresenter get() {
                return (HomePresenter) d.b(
                        appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.utilsProvider = new b<PreferenceHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceHelper get() {
                return (PreferenceHelper) d.b(
                        appComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This must come after the three providers it uses are assigned. Fields are read by their
        // current value, so any provider not yet assigned would be passed as null.
        this.routeServiceProvider = MapPresenter_MembersInjector.create(passengerApiProvider, loginApiProvider, utilsProvider);
        this.viewProvider = MapModule_ProvideViewFactory.create(builder.mapModule);
        this.orderApiProvider = new b<AddressRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AddressRepository get() {
                return (AddressRepository) d.b(
                        appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userProvider = new b<FlightModel>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FlightModel get() {
                return (FlightModel) d.b(
                        appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.mapApiProvider = new b<MapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public MapManager get() {
                return (MapManager) d.b(
                        appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // routeServiceProvider goes first; the seven providers after it are matched by position,
        // so reordering would mis-wire arguments.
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
        // This is assigned last because it needs presenterProvider. loginApiProvider is shared by
        // the fragment and the presenter.
        this.fragmentInjector = MapFragment_MembersInjector.create(loginApiProvider, presenterProvider);
    }

    @Override
    public void inject(MapFragment fragment) {
        // Each call asks presenterProvider for a presenter again.
        fragmentInjector.a(fragment);
    }

    public static final class Builder {
        private MapModule mapModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both modules are required. A missing one throws IllegalStateException naming its class,
         * before any wiring happens.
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
            // The argument passes through d.a before it is stored. Calling a setter twice keeps
            // the last value.
            this.mapModule = d.a(mapModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = d.a(appComponent);
            return this;
        }
    }
}

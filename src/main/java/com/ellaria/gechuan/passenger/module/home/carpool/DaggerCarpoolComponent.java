/*
 * Wires the carpool home screen's object graph from two inputs, an AppComponent and a
 * CarpoolViewModule, both supplied through the Builder. initialize turns each AppComponent getter
 * into a provider, builds the presenter injector and presenter factory from them, and builds the
 * fragment injector last, so the fields must be assigned in that order. inject then hands a
 * fragment to that injector, which sets its base dependencies and its presenter.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolComponent implements CarpoolComponent {
    /**
     * Supplies the PassengerRepositoryImpl from getLoginRepository; it feeds the presenter
     * injector, the presenter factory and the fragment injector.
     */
    private Provider<PassengerRepositoryImpl> fragmentProvider;

    /**
     * Supplies the HomePresenter from getOrderRepository.
     */
    private Provider<HomePresenter> presenterProvider;

    /**
     * Injects members into the CarpoolHomePresenter and is passed to the presenter factory as its
     * first argument.
     */
    private MembersInjector<CarpoolHomePresenter> carpoolViewProvider;

    /**
     * Returns the fragment held by the view module.
     */
    private Provider<CarpoolView> viewModuleProvider;

    /**
     * Supplies the MapManager from getTripRepository.
     */
    private Provider<MapManager> repositoryProvider;

    /**
     * Supplies the OrderRepositoryImpl from getSocketManager.
     */
    private Provider<OrderRepositoryImpl> pageProvider;

    /**
     * Supplies the CarpoolRepository from getMessageRepository.
     */
    private Provider<CarpoolRepository> bookingProvider;

    /**
     * Supplies the AddressRepository from getPaymentRepository.
     */
    private Provider<AddressRepository> routeProvider;

    /**
     * Supplies the FlightModel from getCouponRepository.
     */
    private Provider<FlightModel> costProvider;

    /**
     * Supplies the ConfigRepository from getRecordRepository.
     */
    private Provider<ConfigRepository> configProvider;

    /**
     * Produces the CarpoolHomePresenter from the presenter injector and nine providers; it becomes
     * the fragment's presenter.
     */
    private Provider<CarpoolHomePresenter> presenterInstance;

    private MembersInjector<CarpoolHomeFragment> membersInjector;

    /**
     * Only reachable through Builder.build, which has already checked that both inputs are set.
     */
    private DaggerCarpoolComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each anonymous factory reads builder.appComponent once when it is created. It then calls
        // its AppComponent getter on every get() and throws NullPointerException if that getter
        // returns null.
        this.fragmentProvider = new Factory<PassengerRepositoryImpl>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepositoryImpl get() {
                return Preconditions.checkNotNull(appComponent.getLoginRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.presenterProvider = new Factory<HomePresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomePresenter get() {
                return Preconditions.checkNotNull(appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs presenterProvider and fragmentProvider already assigned, since create receives the
        // field values as they stand at this point.
        this.carpoolViewProvider =
                CarpoolPresenterMembersInjector.create(presenterProvider, fragmentProvider);
        this.viewModuleProvider = CarpoolViewModule_ProvideViewFactory.create(builder.viewModule);
        this.repositoryProvider = new Factory<MapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public MapManager get() {
                return Preconditions.checkNotNull(appComponent.getTripRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.pageProvider = new Factory<OrderRepositoryImpl>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepositoryImpl get() {
                return Preconditions.checkNotNull(appComponent.getSocketManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.bookingProvider = new Factory<CarpoolRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CarpoolRepository get() {
                return Preconditions.checkNotNull(appComponent.getMessageRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.routeProvider = new Factory<AddressRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AddressRepository get() {
                return Preconditions.checkNotNull(appComponent.getPaymentRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.costProvider = new Factory<FlightModel>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FlightModel get() {
                return Preconditions.checkNotNull(appComponent.getCouponRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.configProvider = new Factory<ConfigRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigRepository get() {
                return Preconditions.checkNotNull(appComponent.getRecordRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Arguments are positional; all nine providers and the presenter injector are assigned
        // above, so none of them is passed as null.
        this.presenterInstance =
                CarpoolPresenterFactory.create(carpoolViewProvider,
                        viewModuleProvider,
                        repositoryProvider,
                        fragmentProvider,
                        pageProvider,
                        presenterProvider,
                        bookingProvider,
                        routeProvider,
                        costProvider,
                        configProvider);
        // The fragment injector reuses fragmentProvider for the base part and presenterInstance
        // for the presenter field.
        this.membersInjector =
                CarpoolHomeFragment_MembersInjector.create(fragmentProvider, presenterInstance);
    }

    /**
     * Each call runs the same injector, so a fragment injected twice gets both fields set again.
     */
    @Override
    public void inject(CarpoolHomeFragment fragment) {
        membersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private CarpoolViewModule viewModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required, and the view module is checked first; a missing one causes an
         * IllegalStateException naming its type. Each call builds a new component.
         */
        public CarpoolComponent build() {
            if (viewModule == null) {
                throw new IllegalStateException(
                        CarpoolViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCarpoolComponent(this);
        }

        /**
         * The setters reject null at once with NullPointerException and return the builder for
         * chaining.
         */
        public Builder viewModule(CarpoolViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

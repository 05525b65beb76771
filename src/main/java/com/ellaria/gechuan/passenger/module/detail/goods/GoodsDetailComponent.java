/*
 * Wires the object graph for the goods detail screen. A builder collects a GoodsDetailModule and
 * an AppComponent, the constructor turns them into providers, and inject() uses the resulting
 * chain to fill a GoodsDetailFragment. Nine adapter factories each forward get() to one
 * AppComponent accessor and reject a null result, while the module provides the GoodsDetailView.
 * Those providers feed a CarpoolDetailPresenter factory, which in turn feeds the fragment's
 * members injector. All wiring happens once, in the constructor, and the component keeps no other
 * state.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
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

public final class GoodsDetailComponent implements GoodsDetailInjector {
    private Provider<PassengerRepositoryImpl> passengerRepositoryProvider;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<CarpoolDetailPresenter> goodsDetailPresenterMembersInjector;
    private Provider<GoodsDetailView> provideViewProvider;
    private Provider<CarpoolRepository> carpoolRepositoryProvider;
    private Provider<MapBubblePublisher> mapBubblePublisherProvider;
    private Provider<OrderRepositoryImpl> orderRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<FlightModel> flightModelProvider;
    private Provider<PreferenceHelper> preferenceHelperProvider;
    private Provider<MapManager> mapManagerProvider;
    private Provider<CarpoolDetailPresenter> goodsDetailPresenterProvider;
    private MembersInjector<GoodsDetailFragment> goodsDetailFragmentMembersInjector;

    /**
     * Private, so instances only come from Builder.build(), which has already checked that both
     * inputs are set.
     */
    private GoodsDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create() call receives the provider fields as they are at that
     * moment, so a field that is still null would be passed as null. For that reason the presenter
     * members injector follows its two providers, the presenter factory follows every provider,
     * and the fragment injector comes last.
     */
    private void initialize(Builder builder) {
        passengerRepositoryProvider = new Factory<PassengerRepositoryImpl>() {
            // Copies the AppComponent reference when the factory is built, so get() no longer
            // reads the builder.
            private final AppComponent commonComponent = builder.commonComponent;

            @Override
            public PassengerRepositoryImpl get() {
                // get() calls the AppComponent accessor anew on every call, and nothing here
                // caches the result, so any reuse depends on that accessor.
                PassengerRepositoryImpl repository = commonComponent.getLoginRepository();
                // A null from the accessor fails with a NullPointerException carrying this
                // message, instead of passing null on to the presenter.
                Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        };
        homePresenterProvider = new Factory<HomePresenter>() {
            private final AppComponent commonComponent = builder.commonComponent;

            @Override
            public HomePresenter get() {
                // The HomePresenter comes from getOrderRepository(). This provider is shared by
                // the presenter members injector and the presenter factory.
                HomePresenter presenter = commonComponent.getOrderRepository();
                Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable component method");
                return presenter;
            }
        };
        // Applies member injection to a CarpoolDetailPresenter using the home presenter and
        // passenger repository providers.
        goodsDetailPresenterMembersInjector = CarpoolDetailPresenter_MembersInjector.create(homePresenterProvider,
                passengerRepositoryProvider);
        // The view comes from the GoodsDetailModule instance given to the builder.
        provideViewProvider = GoodsDetailModule_ProvideFactory.create(builder.goodsModule);
        // The next seven factories follow the same pattern: each maps one type onto one
        // AppComponent accessor and null-checks the result. For example, CarpoolRepository maps
        // onto getMessageRepository() and MapManager onto getTripRepository().
        carpoolRepositoryProvider = new Factory<CarpoolRepository>() {
            private final AppComponent commonComponent = builder.commonComponent;

            @Override
            public CarpoolRepository get() {
                CarpoolRepository repository = commonComponent.getMessageRepository();
                Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        };
        mapBubblePublisherProvider = new Factory<MapBubblePublisher>() {
            private final AppComponent commonComponent = builder.commonComponent;

            @Override
            public MapBubblePublisher get() {
                MapBubblePublisher publisher = commonComponent.getAccountRepository();
                Preconditions.checkNotNull(publisher, "Cannot return null from a non-@Nullable component method");
                return publisher;
            }
        };
        orderRepositoryProvider = new Factory<OrderRepositoryImpl>() {
            private final AppComponent commonComponent = builder.commonComponent;

            @Override
            public OrderRepositoryImpl get() {
                OrderRepositoryImpl repository = commonComponent.getSocketManager();
                Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        };
        configRepositoryProvider = new Factory<ConfigRepository>() {
            private final AppComponent commonComponent = builder.commonComponent;

            @Override
            public ConfigRepository get() {
                ConfigRepository repository = commonComponent.getRecordRepository();
                Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        };
        flightModelProvider = new Factory<FlightModel>() {
            private final AppComponent commonComponent = builder.commonComponent;

            @Override
            public FlightModel get() {
                FlightModel model = commonComponent.getCouponRepository();
                Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable component method");
                return model;
            }
        };
        preferenceHelperProvider = new Factory<PreferenceHelper>() {
            private final AppComponent commonComponent = builder.commonComponent;

            @Override
            public PreferenceHelper get() {
                PreferenceHelper helper = commonComponent.getUtils();
                Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable component method");
                return helper;
            }
        };
        mapManagerProvider = new Factory<MapManager>() {
            private final AppComponent commonComponent = builder.commonComponent;

            @Override
            public MapManager get() {
                MapManager manager = commonComponent.getTripRepository();
                Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
                return manager;
            }
        };
        // Receives the members injector plus ten providers. The home presenter and passenger
        // repository providers appear both here and inside the members injector.
        goodsDetailPresenterProvider = CarpoolDetailPresenter_Factory.create(goodsDetailPresenterMembersInjector,
                provideViewProvider, passengerRepositoryProvider, carpoolRepositoryProvider,
                mapBubblePublisherProvider, orderRepositoryProvider, configRepositoryProvider, flightModelProvider,
                homePresenterProvider, preferenceHelperProvider, mapManagerProvider);
        // The fragment injector needs only the passenger repository and the presenter provider.
        // The presenter's own dependencies reach the fragment indirectly, through
        // goodsDetailPresenterProvider.
        goodsDetailFragmentMembersInjector = GoodsDetailFragment_MembersInjector.create(passengerRepositoryProvider,
                goodsDetailPresenterProvider);
    }

    /**
     * Delegates entirely to the fragment members injector built during construction.
     */
    @Override
    public void inject(GoodsDetailFragment goodsDetailFragment) {
        goodsDetailFragmentMembersInjector.injectMembers(goodsDetailFragment);
    }

    /**
     * Collects the two required inputs. Each setter returns the builder for chaining, and calling
     * a setter again replaces the earlier value.
     */
    public static final class Builder {
        private GoodsDetailModule goodsModule;
        private AppComponent commonComponent;

        private Builder() {}

        public Builder commonComponent(AppComponent commonComponent) {
            // A null argument throws a NullPointerException right away, instead of failing later
            // in build().
            Preconditions.checkNotNull(commonComponent);
            this.commonComponent = commonComponent;
            return this;
        }

        /**
         * Fails with an IllegalStateException naming the missing type. The module is checked
         * before the app component, so with neither set the message names GoodsDetailModule.
         */
        public GoodsDetailInjector build() {
            if (goodsModule == null) {
                throw new IllegalStateException(GoodsDetailModule.class.getCanonicalName() + " must be set");
            }
            if (commonComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GoodsDetailComponent(this);
        }

        /**
         * Rejects null the same way commonComponent() does. Setter order does not matter, because
         * nothing is read until build().
         */
        public Builder goodsModule(GoodsDetailModule goodsModule) {
            Preconditions.checkNotNull(goodsModule);
            this.goodsModule = goodsModule;
            return this;
        }
    }
}

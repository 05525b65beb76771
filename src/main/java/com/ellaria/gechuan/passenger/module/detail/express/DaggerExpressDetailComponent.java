/*
 * Builds the dependency graph for ExpressDetailFragment in the shape of Dagger-generated code.
 * Builder collects an ExpressDetailModule and an AppComponent, and build() rejects a missing one.
 * The private constructor then runs initialize(), which turns AppComponent getters into Providers
 * and wraps the module's view. It chains these into a presenter provider and finally a fragment
 * members injector. inject() only forwards the fragment to that injector. None of the providers
 * built here keeps a cached value, so each get() calls the AppComponent getter or the module
 * again.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DaggerExpressDetailComponent implements ExpressDetailComponent {
    /**
     * Provider fields are written once in initialize() and only read afterwards. Which
     * AppComponent getter backs each one is fixed there: for example, dataSourceProvider reads
     * getLoginRepository() and configProvider reads getTripRepository().
     */
    private Provider<ExpressDetailPresenter> presenterProvider;
    private Provider<PassengerRepositoryImpl> dataSourceProvider;
    private Provider<FlightModel> settingsProvider;
    private Provider<OrderRepositoryImpl> cacheProvider;
    private Provider<MapBubblePublisher> locationProvider;
    private Provider<HomePresenter> apiServiceProvider;
    private Provider<PreferenceHelper> resourceHelperProvider;
    private Provider<ExpressDetailView> viewProvider;
    private Provider<ConfigRepository> localStoreProvider;
    private Provider<NoticeRepository> networkProvider;
    private Provider<MapManager> configProvider;
    private MembersInjector<ExpressDetailPresenter> presenterFactory;
    private MembersInjector<ExpressDetailFragment> fragmentInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that module
     * and appComponent are set.
     */
    private DaggerExpressDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This method initializes the injector.
     *
     * @param builder the builder
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each anonymous Factory copies builder.appComponent into its own final field when it is
        // created, so it does not depend on the builder later. get() calls the getter every time,
        // and Preconditions.checkNotNull throws a NullPointerException with this message if the
        // getter returns null.
        this.dataSourceProvider =
                new Factory<PassengerRepositoryImpl>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepositoryImpl get() {
                        return Preconditions.checkNotNull(
                                appComponent.getLoginRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Backed by getOrderRepository(); it feeds both the presenter members injector and the
        // presenter factory.
        this.apiServiceProvider =
                new Factory<HomePresenter>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HomePresenter get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Backed by getUtils(); used only by the presenter members injector.
        this.resourceHelperProvider =
                new Factory<PreferenceHelper>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PreferenceHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUtils(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // apiServiceProvider, dataSourceProvider and resourceHelperProvider must be assigned above
        // this line. Java passes the fields' current values, so moving their assignments below
        // would hand null providers to create().
        this.presenterFactory =
                ExpressDetailPresenterMembersInjector.create(
                        apiServiceProvider, dataSourceProvider, resourceHelperProvider);

        // The view comes from the module through ProvideViewFactory, which rejects a null view
        // when get() is called, not here.
        this.viewProvider = ProvideViewFactory.create(builder.module);

        // This and the next five factories follow the same pattern, reading
        // getAccountRepository(), getSocketManager(), getCouponRepository(),
        // getRecordRepository(), getTripRepository() and getRecordingRepository() in turn.
        this.locationProvider =
                new Factory<MapBubblePublisher>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public MapBubblePublisher get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAccountRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.cacheProvider =
                new Factory<OrderRepositoryImpl>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepositoryImpl get() {
                        return Preconditions.checkNotNull(
                                appComponent.getSocketManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.settingsProvider =
                new Factory<FlightModel>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public FlightModel get() {
                        return Preconditions.checkNotNull(
                                appComponent.getCouponRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.localStoreProvider =
                new Factory<ConfigRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getRecordRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.configProvider =
                new Factory<MapManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public MapManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getTripRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.networkProvider =
                new Factory<NoticeRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public NoticeRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getRecordingRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Built last among the providers because it takes presenterFactory, viewProvider and eight
        // AppComponent-backed providers, all of which must already be assigned. The order of
        // arguments must match the parameters of ExpressDetailPresenterFactory.create.
        this.presenterProvider =
                ExpressDetailPresenterFactory.create(
                        presenterFactory,
                        viewProvider,
                        locationProvider,
                        cacheProvider,
                        apiServiceProvider,
                        settingsProvider,
                        localStoreProvider,
                        configProvider,
                        networkProvider,
                        dataSourceProvider);

        // Needs presenterProvider from the previous step. dataSourceProvider is shared, so the
        // fragment's repository and the presenter's are both drawn from getLoginRepository().
        this.fragmentInjector =
                ExpressDetailFragmentInjector.create(dataSourceProvider, presenterProvider);
    }

    /**
     * Injector for {@link ExpressDetailFragment}.
     *
     * @param fragment a {@code ExpressDetailFragment} to inject
     */
    @Override
    public void inject(ExpressDetailFragment fragment) {
        // Requires a non-null fragment; otherwise the injector throws NullPointerException before
        // any field is set.
        fragmentInjector.injectMembers(fragment);
    }

    /**
     * Builder for {@link DaggerExpressDetailComponent}.
     */
    public static final class Builder {
        /**
         * Both fields start null and build() requires each to be set. The setters reject null, so
         * a field that has been set is never null.
         */
        private ExpressDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Sets the given module on the built {@link ExpressDetailComponent}.
         *
         * @param module not {@code null}
         */
        public Builder module(ExpressDetailModule module) {
            // checkNotNull throws NullPointerException for a null module at once, instead of
            // deferring the failure to build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Sets the given {@link AppComponent} on the built {@link ExpressDetailComponent}.
         *
         * @param component not {@code null}
         */
        public Builder appComponent(AppComponent component) {
            // Same null rule as module(); calling a setter again replaces the earlier value.
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Returns a fully-initialized {@link ExpressDetailComponent} using the data in this {@code
         * Builder}.
         */
        public ExpressDetailComponent build() {
            // Checked in this order, so if both are missing the exception names
            // ExpressDetailModule.
            if (module == null) {
                throw new IllegalStateException(ExpressDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerExpressDetailComponent(this);
        }
    }
}

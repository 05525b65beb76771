/*
 * Builds the help screen's object graph from a NeedHelpViewModule and an AppComponent, which the
 * Builder must both receive before build() will create the component. The private constructor
 * wires all providers once in initialize. Each repository provider asks AppComponent for its
 * object on every get() and rejects null. Those providers and the module's view feed
 * NeedHelpPresenter_Factory, and the resulting presenter provider, together with the session
 * provider, goes into the fragment injector. inject(fragment) is the single entry point and hands
 * the fragment to that injector.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


/**
 * Holds one provider per dependency, so each presenter built later pulls fresh values through the
 * same chain instead of holding objects copied at build time.
 */
public final class DaggerNeedHelpComponent implements NeedHelpComponent {
    /**
     * Fills the base-presenter members of each new NeedHelpPresenter; it must exist before
     * presenterProvider is created because the factory receives it.
     */
    private MembersInjector<NeedHelpPresenter> presenterInjector;

    private Provider<HomePresenter> apiProvider;

    private Provider<PassengerRepositoryImpl> fileNameProvider;

    private Provider<NeedHelpPresenter> presenterProvider;

    private Provider<NeedHelpView> viewProvider;

    private Provider<FlightModel> tagRepositoryProvider;

    private Provider<OrderRepositoryImpl> commentApiProvider;

    private Provider<ConfigRepository> configProvider;

    private Provider<CarpoolRepository> uploaderProvider;

    private MembersInjector<NeedHelpFragment> fragmentInjector;

    private DaggerNeedHelpComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Assigned first because presenterInjector, presenterProvider and fragmentInjector all
        // take this field; building any of them earlier would pass null.
        this.fileNameProvider =
                new Factory<PassengerRepositoryImpl>() {
                    // Captured when the factory object is created, so a later change to the
                    // Builder does not reach this provider.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepositoryImpl get() {
                        // Nothing is cached here; every get() asks AppComponent again, so whether
                        // instances are shared depends entirely on AppComponent.
                        PassengerRepositoryImpl provided = appComponent.getLoginRepository();
                        // A null from AppComponent fails here with a NullPointerException carrying
                        // this message, rather than surfacing later inside the presenter.
                        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
                        return (PassengerRepositoryImpl) provided;
                    }
                };
        this.presenterInjector =
                NeedHelpPresenter_MembersInjector.create(
                        apiProvider =     new Factory<HomePresenter>() {
                            private final AppComponent appComponent = builder.appComponent;

                            @Override
                            public HomePresenter get() {
                                HomePresenter provided = appComponent.getOrderRepository();
                                Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
                                return (HomePresenter) provided;
                            }
                        }
                        ,
                        this.fileNameProvider);
        // The view comes from the module handed to Builder.setModule.
        this.viewProvider = NeedHelpViewModule_ProvideViewFactory.create(builder.module);
        this.tagRepositoryProvider =
                new Factory<FlightModel>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public FlightModel get() {
                        FlightModel provided = appComponent.getCouponRepository();
                        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
                        return (FlightModel) provided;
                    }
                };
        this.commentApiProvider =
                new Factory<OrderRepositoryImpl>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepositoryImpl get() {
                        OrderRepositoryImpl provided = appComponent.getSocketManager();
                        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
                        return (OrderRepositoryImpl) provided;
                    }
                };
        this.configProvider =
                new Factory<ConfigRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        ConfigRepository provided = appComponent.getRecordRepository();
                        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
                        return (ConfigRepository) provided;
                    }
                };
        this.uploaderProvider =
                new Factory<CarpoolRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public CarpoolRepository get() {
                        CarpoolRepository provided = appComponent.getMessageRepository();
                        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
                        return (CarpoolRepository) provided;
                    }
                };
        // The arguments follow NeedHelpPresenter_Factory.create's parameter order; the factory
        // builds a new presenter on each get(), so two injected fragments get two presenters.
        this.presenterProvider =
                NeedHelpPresenter_Factory.create(
                        presenterInjector,
                        viewProvider,
                        tagRepositoryProvider,
                        commentApiProvider,
                        configProvider,
                        uploaderProvider,
                        this.fileNameProvider);
        // Created last because it needs presenterProvider, which in turn needs every provider
        // above.
        this.fragmentInjector =
                NeedHelpFragment_MembersInjector.create(fileNameProvider, presenterProvider);
    }

    @Override
    public void inject(NeedHelpFragment fragment) {
        // Fills the fragment's injected fields; the fragment must not be null.
        fragmentInjector.injectMembers(fragment);
    }

    /**
     * Collects the two required inputs; each setter rejects null and returns the builder for
     * chaining.
     */
    public static final class Builder {
        private NeedHelpViewModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast if an input is missing, e.g. skipping setModule throws IllegalStateException
         * with "...NeedHelpViewModule must be set", so initialize never reads null.
         */
        public NeedHelpComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        NeedHelpViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNeedHelpComponent(this);
        }

        public Builder setModule(NeedHelpViewModule module) {
            // A null argument throws NullPointerException immediately, at the call that passed it,
            // instead of at build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

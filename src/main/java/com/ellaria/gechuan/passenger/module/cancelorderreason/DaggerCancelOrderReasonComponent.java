/*
 * Wires the cancel-reason screen's objects: the Builder takes the screen's module and the app-wide
 * AppComponent, and initialize turns them into providers and injectors once per component.
 * Repositories come from AppComponent getters and the view comes from the module; these feed
 * CancelOrderReasonPresenter_Factory, whose provider in turn feeds the fragment's members
 * injector. inject then fills one fragment, and the fragment calls it from onAttach with a new
 * component each time.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCancelOrderReasonComponent implements CancelOrderReasonComponent {

    /**
     * None of these providers cache: every get calls the app component or factory again.
     */
    private Provider<PassengerRepositoryImpl> commonProvider;
    private Provider<HomePresenter> apiProvider;
    private Provider<CancelOrderReasonView> viewProvider;
    private Provider<OrderRepositoryImpl> orderApiProvider;
    private Provider<FlightModel> tagRepositoryProvider;
    private Provider<CancelOrderReasonPresenter> presenterProvider;

    private MembersInjector<CancelOrderReasonPresenter> presenterMembersInjector;
    private MembersInjector<CancelOrderReasonFragment> fragmentMembersInjector;

    private DaggerCancelOrderReasonComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: create captures the provider fields as they are at that point, so each
     * provider is assigned before the factory or injector that takes it; moving presenterProvider
     * below fragmentMembersInjector would pass null.
     */
    private void initialize(final Builder builder) {

        this.commonProvider = new Factory<PassengerRepositoryImpl>() {
            // Each anonymous factory copies builder.appComponent into its own field when it is
            // built, so later changes to the builder do not reach it.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepositoryImpl get() {
                // A null from the app component throws NullPointerException here rather than
                // reaching the presenter or fragment.
                return Preconditions.checkNotNull(appComponent.getLoginRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.apiProvider = new Factory<HomePresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomePresenter get() {
                return Preconditions.checkNotNull(appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.presenterMembersInjector =
                CancelOrderReasonPresenter_MembersInjector.create(this.apiProvider, this.commonProvider);

        // The view provider reads builder.module, which build has already checked is non-null.
        this.viewProvider = CancelOrderReasonModule_ProvideViewFactory.create(builder.module);

        this.orderApiProvider = new Factory<OrderRepositoryImpl>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepositoryImpl get() {
                return Preconditions.checkNotNull(appComponent.getSocketManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.tagRepositoryProvider = new Factory<FlightModel>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public FlightModel get() {
                return Preconditions.checkNotNull(appComponent.getCouponRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // presenterProvider is the factory itself with no scoping, so each get yields a new
        // presenter.
        this.presenterProvider = CancelOrderReasonPresenter_Factory.create(this.presenterMembersInjector, viewProvider, orderApiProvider, tagRepositoryProvider);

        this.fragmentMembersInjector = CancelOrderReasonFragment_MembersInjector
                .create(this.commonProvider, this.presenterProvider);
    }

    /**
     * Every call builds a fresh presenter whose view is still the one given to the module, so a
     * component should serve only the fragment it was built for.
     */
    @Override
    public void inject(CancelOrderReasonFragment fragment) {
        this.fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private CancelOrderReasonModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public CancelOrderReasonComponent build() {
            // build fails with an IllegalStateException naming whichever of module or appComponent
            // is missing, checked in that order.
            if (this.module == null) {
                throw new IllegalStateException(CancelOrderReasonModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCancelOrderReasonComponent(this);
        }

        public Builder module(CancelOrderReasonModule module) {
            // Passing null fails right away with NullPointerException, so build only sees a
            // missing value when a setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

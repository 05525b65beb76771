/*
 * Wires the selection screen's objects by hand. It turns AppComponent methods and the
 * SelectAirportModule into providers, chains them into a presenter factory and a fragment
 * injector, and exposes inject() to fill a fragment. The Builder must receive both the module and
 * the AppComponent before build(), which then runs initialize() once. None of the providers cache,
 * so every get() asks AppComponent again or builds a new presenter.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAirportComponentImpl implements SelectAirportComponent {

    private Provider<PassengerRepositoryImpl> addressRepositoryProvider;

    private Provider<HomePresenter> apiServiceProvider;

    private MembersInjector<SelectAirportPresenter>
            presenterMembersInjector;

    private Provider<SelectAirportView> viewProvider;

    private Provider<AddressRepository> addressDataProvider;

    private Provider<ConfigRepository> limitRepositoryProvider;

    private Provider<SelectAirportPresenter> presenterProvider;

    private MembersInjector<SelectAirportFragment> selectAirportFragmentMembersInjector;

    private SelectAirportComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters: each provider is created before the injector or factory
     * that takes it, because create() stores the reference it is given at that moment, so moving
     * presenterProvider above its inputs would hand it nulls.
     */
    private void initialize(final Builder builder) {

        this.addressRepositoryProvider =
                new Factory<PassengerRepositoryImpl>() {
                    // Captured when the factory is built; get() returns getLoginRepository() and
                    // throws NullPointerException with this message if that returns null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepositoryImpl get() {
                        return Preconditions.checkNotNull(
                                appComponent.getLoginRepository(),
                                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.apiServiceProvider =
                new Factory<HomePresenter>() {
                    // get() returns getOrderRepository(), with the same null check.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HomePresenter get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The presenter injector takes the HomePresenter provider and then the
        // PassengerRepositoryImpl provider, in that order.
        this.presenterMembersInjector =
                SelectAirportPresenter_MembersInjector.create(
                        apiServiceProvider, addressRepositoryProvider);

        // Supplies whatever view the module was built with, which the fragment sets to itself.
        this.viewProvider =
                SelectAirportModule_ProvideViewFactory.create(builder.selectAirportModule);

        // Backed by getPaymentRepository(), checked for null on each get().
        this.addressDataProvider =
                new Factory<AddressRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AddressRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getPaymentRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Backed by getRecordRepository(), checked for null on each get().
        this.limitRepositoryProvider =
                new Factory<ConfigRepository>()

                {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getRecordRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Each get() builds a fresh presenter from the view and the two repositories, then runs
        // presenterMembersInjector on it.
        this.presenterProvider =
                SelectAirportPresenter_Factory.create(
                        presenterMembersInjector, viewProvider, addressDataProvider, limitRepositoryProvider);

        // Shares addressRepositoryProvider with the presenter injector, so both draw on
        // getLoginRepository().
        this.selectAirportFragmentMembersInjector =
                SelectAirportFragment_MembersInjector.create(addressRepositoryProvider, presenterProvider);
    }

    @Override
    public void inject(SelectAirportFragment fragment) {
        // Fills the fragment's fields right away; calling inject() again gives the fragment a new
        // presenter.
        selectAirportFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SelectAirportModule selectAirportModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required, and a missing one fails here with IllegalStateException naming
         * its class, not later inside a provider.
         */
        public SelectAirportComponent build() {
            if (selectAirportModule == null) {
                    throw new IllegalStateException(SelectAirportModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                    throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SelectAirportComponentImpl(this);
        }

        public Builder selectAirportModule(SelectAirportModule selectAirportModule) {
            // Null is rejected at once with NullPointerException.
            this.selectAirportModule = Preconditions.checkNotNull(selectAirportModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull((AppComponent) appComponent);
            return this;
        }
    }
}

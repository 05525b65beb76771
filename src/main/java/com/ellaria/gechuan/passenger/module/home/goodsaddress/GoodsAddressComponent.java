/*
 * Builds the object graph that gives a GoodsAddressFragment its repository and a
 * GoodsAddressPresenter. A Builder must receive both an AppComponent and a GoodsAddressModule
 * before build, which passes itself to the constructor. initialize then wires four things:
 * providers that read repositories from the AppComponent, a view provider over the module, a
 * presenter factory that chains constructor injection with member injection, and the fragment
 * members injector. inject hands the fragment to that injector, which pulls from these providers
 * each time it runs.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import com.ellaria.gechuan.passenger.carpool.CarpoolRepository;
import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsAddressComponent implements GoodsAddressInjector {
    /**
     * Supplies the PassengerRepositoryImpl from AppComponent.getLoginRepository; it is shared by
     * the presenter's member injector and the fragment's injector.
     */
    private Provider<PassengerRepositoryImpl> dataComponent;

    private MembersInjector<GoodsAddressPresenter> presenterInjector;

    private Provider<GoodsAddressView> provideViewProvider;

    /**
     * This one HomePresenter source feeds both the presenter constructor argument and the
     * presenter's member injection.
     */
    private Provider<HomePresenter> addressStateProvider;

    private Provider<CarpoolRepository> userStoreProvider;

    private Provider<AddressRepository> goodsRepositoryProvider;

    private Provider<PreferenceHelper> cacheProvider;

    private Provider<GoodsAddressPresenter> goodsAddressPresenterProvider;

    private MembersInjector<GoodsAddressFragment> goodsAddressFragmentMembersInjector;

    private GoodsAddressComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider field must be assigned before it is passed to a later
     * create call, because a factory keeps the reference it receives at that moment and a
     * still-null field would be stored as null.
     */
    private void initialize(final Builder builder) {

        this.dataComponent =
                new Factory<PassengerRepositoryImpl>() {
                    // The AppComponent is captured once, but get() calls the component method on
                    // every request. A null result becomes a NullPointerException carrying the
                    // given message, and nothing is cached between calls.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepositoryImpl get() {
                        return Preconditions.checkNotNull(
                                appComponent.getLoginRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterInjector =
                GoodsAddressPresenter_MembersInjector.create(
                        this.addressStateProvider =
                                new Factory<HomePresenter>() {
                                    private final AppComponent appComponent = builder.appComponent;

                                    @Override
                                    public HomePresenter get() {
                                        return Preconditions.checkNotNull(
                                                appComponent.getOrderRepository(),
                                                "Cannot return null from a non-@Nullable component method");
                                    }
                                },
                        this.dataComponent);

        // The module's view is read only when this provider's get runs, not while wiring.
        this.provideViewProvider = GoodsAddressModule_ProvideViewFactory.create(builder.module);

        this.userStoreProvider =
                new Factory<CarpoolRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public CarpoolRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getMessageRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.goodsRepositoryProvider =
                new Factory<AddressRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AddressRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getPaymentRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.cacheProvider =
                new Factory<PreferenceHelper>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PreferenceHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUtils(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // No scoping wraps this factory, so every get builds and injects a new presenter.
        this.goodsAddressPresenterProvider =
                GoodsAddressPresenter_Factory.create(
                        presenterInjector,
                        provideViewProvider,
                        addressStateProvider,
                        userStoreProvider,
                        goodsRepositoryProvider,
                        cacheProvider);

        this.goodsAddressFragmentMembersInjector =
                GoodsAddressFragmentMembersInjector.create(dataComponent, goodsAddressPresenterProvider);
    }

    /**
     * Fills the fragment's repository and presenter. The presenter is created during this call.
     */
    @Override
    public void inject(GoodsAddressFragment fragment) {
        goodsAddressFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private GoodsAddressModule module;

        private Builder() {
        }

        /**
         * The module is checked before the appComponent, so when both are missing the message
         * names the module.
         */
        public GoodsAddressInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(GoodsAddressModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GoodsAddressComponent(this);
        }

        public Builder setModule(GoodsAddressModule module) {
            // A null argument fails here with NullPointerException rather than later at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

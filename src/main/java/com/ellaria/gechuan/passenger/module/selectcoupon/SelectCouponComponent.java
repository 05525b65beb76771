/*
 * Builds the object graph for the coupon picker with Dagger types: a Builder collects the
 * SelectCouponModule and the AppComponent, initialize turns them into providers, and inject uses
 * those providers to fill a SelectCouponFragment. The providers feed each other in a chain. The
 * app-level getters back the presenter's members injector, and that injector, the module's view
 * and the AccountModel back the presenter factory. The presenter factory in turn feeds the
 * fragment's injector. Because the presenter provider is a plain factory with no caching, each
 * inject call gets a new presenter.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class SelectCouponComponent implements SelectCouponInjector {
    private Provider<SelectCouponPresenter> selectCouponPresenterProvider;

    private Provider<MapBubblePublisher> accountRepositoryProvider;

    private Provider<AccountModel> accountModelProvider;

    private Provider<HomePresenter> orderRepositoryProvider;

    private MembersInjector<SelectCouponPresenter> selectCouponPresenterMembersInjector;

    private Provider<SelectCouponView> selectCouponViewProvider;

    private Provider<PassengerRepositoryImpl> userRepositoryProvider;

    private MembersInjector<SelectCouponFragment> selectCouponFragmentMembersInjector;

    private SelectCouponComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each anonymous Factory copies builder.appComponent into its own field when initialize
        // runs. On every get it asks the AppComponent again and throws a NullPointerException with
        // that message if the getter returns null.
        this.userRepositoryProvider = new Factory<PassengerRepositoryImpl>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepositoryImpl get() {
                PassengerRepositoryImpl passengerRepository = appComponent.getLoginRepository();

                Preconditions.checkNotNull(passengerRepository, "Cannot return null from a non-@Nullable component method");

                return passengerRepository;
            }
        };


        this.accountRepositoryProvider = new Factory<MapBubblePublisher>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public MapBubblePublisher get() {
                MapBubblePublisher viewRepository = appComponent.getAccountRepository();

                Preconditions.checkNotNull(viewRepository, "Cannot return null from a non-@Nullable component method");

                return viewRepository;
            }
        };


        this.orderRepositoryProvider = new Factory<HomePresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomePresenter get() {
                HomePresenter remotePresenter = appComponent.getOrderRepository();

                Preconditions.checkNotNull(remotePresenter, "Cannot return null from a non-@Nullable component method");

                return remotePresenter;
            }
        };

        // Must come after the order and user repository providers are assigned, since create keeps
        // the references it is given and a still-null field would only surface as a
        // NullPointerException on a later get.
        this.selectCouponPresenterMembersInjector = SelectCouponPresenter_MembersInjector.create(this.orderRepositoryProvider, this.userRepositoryProvider);


        // viewProvider
        this.selectCouponViewProvider = SelectCouponModule_ProvideViewFactory.create(builder.module);

        // The presenter factory built just below needs this provider, the view provider and the
        // members injector, so all three are set before it.
        this.accountModelProvider = new Factory<AccountModel>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AccountModel get() {
                AccountModel accountModel = appComponent.getCarRepository();

                Preconditions.checkNotNull(accountModel, "Cannot return null from a non-@Nullable component method");

                return accountModel;
            }
        };

        // Presenter Provider
        this.selectCouponPresenterProvider = SelectCouponPresenter_Factory.create(this.selectCouponPresenterMembersInjector, this.selectCouponViewProvider, this.accountModelProvider);

        // Built last because it takes the presenter provider; each injectMembers call therefore
        // constructs a fresh presenter through it.
        this.selectCouponFragmentMembersInjector = SelectCouponFragment_MembersInjector.create(this.userRepositoryProvider, this.accountRepositoryProvider, this.selectCouponPresenterProvider);
    }

    @Override
    public void inject(SelectCouponFragment selectCouponFragment) {
        selectCouponFragmentMembersInjector.injectMembers(selectCouponFragment);
    }

    /**
     * Collects the two inputs. Both setters reject null at once, and build refuses to proceed
     * while either is unset, so initialize can read them without checks.
     */
    public static final class Builder {
        private SelectCouponModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(SelectCouponModule module) {
            Preconditions.checkNotNull(module);

            this.module = module;

            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);

            this.appComponent = appComponent;

            return this;

        }

        /**
         * Throws IllegalStateException naming the missing type and checks the module first, so a
         * builder with neither set reports only the module.
         */
        public SelectCouponInjector build() {
            if (module == null) throw new IllegalStateException(SelectCouponModule.class.getCanonicalName() + " must be set");

            if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

            return new SelectCouponComponent(this);
        }
    }
}

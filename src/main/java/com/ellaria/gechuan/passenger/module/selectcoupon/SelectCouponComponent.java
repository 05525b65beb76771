package com.ellaria.gechuan.passenger.module.selectcoupon;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.map.event.MapBubblePublisher;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.b.b;

import i.a.a;

/**
 * Wires the fragment's session, repository and presenter from the app component and the module's
 * view.
 */
public final class SelectCouponComponent implements SelectCouponInjector {
    private a<SelectCouponPresenter> selectCouponPresenterProvider;

    private a<MapBubblePublisher> accountRepositoryProvider;

    private a<AccountModel> accountModelProvider;

    private a<HomePresenter> orderRepositoryProvider;

    private h.a<SelectCouponPresenter> selectCouponPresenterMembersInjector;

    private a<SelectCouponView> selectCouponViewProvider;

    private a<PassengerRepositoryImpl> userRepositoryProvider;

    private h.a<SelectCouponFragment> selectCouponFragmentMembersInjector;

    private SelectCouponComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each provider calls the app component on every get() and checks the result against null.
        this.userRepositoryProvider = new b<PassengerRepositoryImpl>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengerRepositoryImpl get() {
                PassengerRepositoryImpl passengerRepository = appComponent.getLoginRepository();

                h.b.d.b(passengerRepository, "Cannot return null from a non-@Nullable component method");

                return passengerRepository;
            }
        };


        // Feeds the fragment's repository field, which receives the chosen coupon.
        this.accountRepositoryProvider = new b<MapBubblePublisher>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public MapBubblePublisher get() {
                MapBubblePublisher viewRepository = appComponent.getAccountRepository();

                h.b.d.b(viewRepository, "Cannot return null from a non-@Nullable component method");

                return viewRepository;
            }
        };


        this.orderRepositoryProvider = new b<HomePresenter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HomePresenter get() {
                HomePresenter remotePresenter = appComponent.getOrderRepository();

                h.b.d.b(remotePresenter, "Cannot return null from a non-@Nullable component method");

                return remotePresenter;
            }
        };

        // Built before the presenter factory below, which takes it as an argument.
        this.selectCouponPresenterMembersInjector = SelectCouponPresenter_MembersInjector.create(this.orderRepositoryProvider, this.userRepositoryProvider);


        // viewProvider
        this.selectCouponViewProvider = SelectCouponModule_ProvideViewFactory.create(builder.module);

        this.accountModelProvider = new b<AccountModel>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AccountModel get() {
                AccountModel accountModel = appComponent.getCarRepository();

                h.b.d.b(accountModel, "Cannot return null from a non-@Nullable component method");

                return accountModel;
            }
        };

        // Presenter Provider
        this.selectCouponPresenterProvider = SelectCouponPresenter_Factory.create(this.selectCouponPresenterMembersInjector, this.selectCouponViewProvider, this.accountModelProvider);

        // Created last because it needs the presenter provider. Each injection builds a new
        // presenter through the factory.
        this.selectCouponFragmentMembersInjector = SelectCouponFragment_MembersInjector.create(this.userRepositoryProvider, this.accountRepositoryProvider, this.selectCouponPresenterProvider);
    }

    /**
     * Sets the fragment's session, repository and presenter fields.
     */
    @Override
    public void inject(SelectCouponFragment selectCouponFragment) {
        selectCouponFragmentMembersInjector.a(selectCouponFragment);
    }

    public static final class Builder {
        private SelectCouponModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(SelectCouponModule module) {
            h.b.d.a(module);

            this.module = module;

            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            h.b.d.a(appComponent);

            this.appComponent = appComponent;

            return this;

        }

        /**
         * Both module and appComponent must be set. Either one missing throws here rather than
         * during injection.
         */
        public SelectCouponInjector build() {
            if (module == null) throw new IllegalStateException(SelectCouponModule.class.getCanonicalName() + " must be set");

            if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

            return new SelectCouponComponent(this);
        }
    }
}

/*
 * Wires the details screen together: a Builder collects a DetailsModule and an AppComponent,
 * initialize turns them into a chain of providers, and inject gives a DetailsFragment its
 * dependencies. Three providers pull objects out of the AppComponent and one pulls the view out of
 * the module. These feed the presenter's factory and members injector, which in turn feed the
 * fragment's injector. None of the providers here keeps a result: each get asks its source again,
 * and each inject builds a new DetailsPresenter.
 */
package com.ellaria.gechuan.passenger.module.details;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDetailsComponent implements DetailsComponent {
    private Provider<PassengerRepositoryImpl> apiServiceProvider;

    private MembersInjector<DetailsPresenter> presenterMembersInjector;

    private Provider<HomePresenter> apiClientProvider;

    private Provider<DetailsView> viewProvider;

    private Provider<AccountModel> repositoryProvider;

    private Provider<DetailsPresenter> presenterProvider;

    private MembersInjector<DetailsFragment> fragmentMembersInjector;

    private DaggerDetailsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters because each create call stores the provider references it
     * gets at that moment. apiClientProvider and apiServiceProvider must exist before
     * presenterMembersInjector, and presenterProvider before fragmentMembersInjector; reordering
     * would capture null.
     */
    private void initialize(Builder builder) {

        // Copies appComponent out of the builder once, in the instance initializer. Every get asks
        // it afresh through getLoginRepository and throws NullPointerException if it answers null.
        this.apiServiceProvider = new Factory<PassengerRepositoryImpl>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public PassengerRepositoryImpl get() {
                PassengerRepositoryImpl repository = appComponent.getLoginRepository();
                Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        };

        this.apiClientProvider = new Factory<HomePresenter>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public HomePresenter get() {
                HomePresenter homePresenter = appComponent.getOrderRepository();
                Preconditions.checkNotNull(homePresenter, "Cannot return null from a non-@Nullable component method");
                return homePresenter;
            }
        };

        this.presenterMembersInjector = DetailsPresenter_MembersInjector.create(this.apiClientProvider, this.apiServiceProvider);

        this.viewProvider = DetailsModule_ProvideViewFactory.create(builder.detailsModule);

        this.repositoryProvider = new Factory<AccountModel>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public AccountModel get() {
                AccountModel accountModel = appComponent.getCarRepository();
                Preconditions.checkNotNull(accountModel, "Cannot return null from a non-@Nullable component method");
                return accountModel;
            }
        };

        // On each get, builds a new DetailsPresenter from the module's view and the AccountModel,
        // then runs presenterMembersInjector on it.
        this.presenterProvider =
                DetailsPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider);

        this.fragmentMembersInjector = DetailsFragment_MembersInjector.create(apiServiceProvider, presenterProvider);
    }

    /**
     * Sets the fragment's fields through the chain built in initialize; calling it again gives the
     * fragment another new presenter.
     */
    @Override
    public void inject(DetailsFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private DetailsModule detailsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required. A missing one fails here with IllegalStateException naming its
         * class, while passing null to either setter already fails earlier with
         * NullPointerException.
         */
        public DetailsComponent build() {
            if (detailsModule == null) {
                throw new IllegalStateException(DetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDetailsComponent(this);
        }

        public Builder detailsModule(DetailsModule detailsModule) {
            Preconditions.checkNotNull(detailsModule);
            this.detailsModule = detailsModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }
}

package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.b.b;
import h.b.d;

import i.a.a;

/**
 * Wires PersonFragment's dependencies. Instances come only from builder(), and every provider
 * reads the AppComponent given to the Builder.
 */
public final class DaggerPersonComponent implements PersonComponent{
    private a<PassengerRepositoryImpl> repositoryProvider;

    private a<HomePresenter> apiServiceProvider;

    private h.a< PersonPresenter> presenterMembersInjector;

    private a<PersonView> viewProvider;

    private a<PersonPresenter> presenterProvider;

    private h.a<PersonFragment> fragmentMembersInjector;

    private DaggerPersonComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call takes the field values as they are at that moment, so a
     * provider must be assigned before any line that passes it on, or null is stored instead.
     */
    private void initialize(final Builder builder) {
        this.repositoryProvider =
                new b<PassengerRepositoryImpl>() {
                    // Captured when initialize runs, so later Builder changes have no effect;
                    // get() asks appComponent again on every call.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepositoryImpl get() {
                        PassengerRepositoryImpl repository = d.b(appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
                        return repository;
                    }
                };
        this.apiServiceProvider =
                new b<HomePresenter>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HomePresenter get() {
                        HomePresenter repository = d.b(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
                        return repository;
                    }
                };

        this.presenterMembersInjector = PersonPresenter_MembersInjector.create(apiServiceProvider,repositoryProvider);
        this.viewProvider = PersonModule_ProvideViewFactory.create(builder.personModule);
        this.presenterProvider = PersonPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider);
        this.fragmentMembersInjector = PersonFragment_MembersInjector.create(repositoryProvider, presenterProvider);
    }

    @Override
    public void inject(PersonFragment fragment) {
        // Each call gets a newly built PersonPresenter from presenterProvider.
        fragmentMembersInjector.a(fragment);
    }

    public static final class Builder {
        private PersonModule personModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both personModule and appComponent are required; build throws IllegalStateException
         * naming the missing one.
         */
        public PersonComponent build() {
            if (personModule == null) {
                throw new IllegalStateException(PersonModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPersonComponent(this);
        }

        public Builder personModule(PersonModule personModule) {
            this.personModule = d.a(personModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = d.a(appComponent);
            return this;
        }
    }

}

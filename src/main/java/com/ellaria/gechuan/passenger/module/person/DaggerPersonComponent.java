/*
 * Builds the dependency graph that fills a PersonFragment. Builder collects a PersonModule and an
 * AppComponent, build() checks both, and the constructor wires every provider once in initialize.
 * The repository and HomePresenter providers call into the AppComponent on each get(), and the
 * presenter provider constructs a PersonPresenter and then runs its members injector. inject hands
 * the fragment to an injector that pulls both the repository and a presenter, and nothing is
 * cached, so each inject call builds a new PersonPresenter.
 */
package com.ellaria.gechuan.passenger.module.person;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class DaggerPersonComponent implements PersonComponent{
    private Provider<PassengerRepositoryImpl> repositoryProvider;

    /**
     * Yields whatever HomePresenter AppComponent.getOrderRepository returns;
     * PersonPresenter_MembersInjector passes it on to BasePresenterInjector.injectRemotePresenter.
     */
    private Provider<HomePresenter> apiServiceProvider;

    private MembersInjector< PersonPresenter> presenterMembersInjector;

    private Provider<PersonView> viewProvider;

    private Provider<PersonPresenter> presenterProvider;

    private MembersInjector<PersonFragment> fragmentMembersInjector;

    private DaggerPersonComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call stores the provider references it receives at that moment.
     * So repositoryProvider and apiServiceProvider must be assigned before
     * presenterMembersInjector, and presenterProvider before fragmentMembersInjector, or null
     * references would be wired in.
     */
    private void initialize(final Builder builder) {
        this.repositoryProvider =
                new Factory<PassengerRepositoryImpl>() {
                    // Copies builder.appComponent when this factory is created, so get() keeps
                    // using that AppComponent even if the Builder is changed afterwards.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepositoryImpl get() {
                        // A null from getLoginRepository becomes a NullPointerException when get()
                        // runs, not when the component is built.
                        PassengerRepositoryImpl repository = Preconditions.checkNotNull(appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
                        return repository;
                    }
                };
        this.apiServiceProvider =
                new Factory<HomePresenter>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HomePresenter get() {
                        HomePresenter repository = Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
                        return repository;
                    }
                };

        this.presenterMembersInjector = PersonPresenter_MembersInjector.create(apiServiceProvider,repositoryProvider);
        this.viewProvider = PersonModule_ProvideViewFactory.create(builder.personModule);
        // The repository provider feeds both the presenter constructor and the fragment injector;
        // whether both receive the same object depends on what getLoginRepository returns on each
        // call.
        this.presenterProvider = PersonPresenter_Factory.create(presenterMembersInjector, viewProvider, repositoryProvider);
        this.fragmentMembersInjector = PersonFragment_MembersInjector.create(repositoryProvider, presenterProvider);
    }

    @Override
    public void inject(PersonFragment fragment) {
        // Each call pulls fresh values from the providers, so injecting the same fragment twice
        // replaces its presenter with a new instance.
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private PersonModule personModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Fails fast with IllegalStateException naming whichever of personModule or appComponent
         * was never set, checking personModule first; the providers built in initialize rely on
         * both being non-null when get() is later called.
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
            // checkNotNull rejects a null argument here with NullPointerException, so build() only
            // has to report a setter that was never called.
            this.personModule = Preconditions.checkNotNull(personModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}

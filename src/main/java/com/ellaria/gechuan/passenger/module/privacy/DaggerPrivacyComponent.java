/*
 * Builds the dependency graph that fills a PrivacyActivity. Builder collects a PrivacyViewHolder
 * and an AppComponent. initialize wires three providers that call into the AppComponent on each
 * get(): HomePresenter, PassengerRepositoryImpl and ConfigRepository. It also wires a view
 * provider over the holder and a presenter provider that constructs PrivacyPresenter from the view
 * and the ConfigRepository; the members injector then adds the other two. inject only sets the
 * activity's presenter, building a new one each time.
 */
package com.ellaria.gechuan.passenger.module.privacy;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class DaggerPrivacyComponent implements PrivacyComponent {

    private Provider<HomePresenter> apiServiceProvider;

    /**
     * Reaches PrivacyPresenter only through the members injector, not through its constructor.
     */
    private Provider<PassengerRepositoryImpl> repositoryProvider;

    private MembersInjector<PrivacyPresenter> presenterMembersInjector;

    private Provider<PrivacyView> viewProvider;

    /**
     * Supplies AppComponent.getRecordRepository as the ConfigRepository handed to the
     * PrivacyPresenter constructor.
     */
    private Provider<ConfigRepository> storeProvider;

    private Provider<PrivacyPresenter> presenterProvider;

    private MembersInjector<PrivacyActivity> activityMembersInjector;

    private DaggerPrivacyComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before the create call that takes it, because create stores
     * the reference it is given. storeProvider is built after viewProvider but still before
     * presenterProvider, which is all PrivacyPresenter_Factory needs.
     */
    private void initialize(final Builder builder) {
        this.apiServiceProvider =
                new Factory<HomePresenter>() {
                    // Captures the AppComponent present when initialize runs; each of the three
                    // anonymous factories holds its own copy of that same reference.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HomePresenter get() {
                        HomePresenter presenter = Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
                        return presenter;
                    }
                };
        this.repositoryProvider =
                new Factory<PassengerRepositoryImpl>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepositoryImpl get() {
                        PassengerRepositoryImpl repository = Preconditions.checkNotNull(appComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
                        return repository;
                    }
                };

        this.presenterMembersInjector = PrivacyPresenter_MembersInjector.create(apiServiceProvider,repositoryProvider);
        this.viewProvider = PrivacyModule_ProvideViewFactory.create(builder.apiModule);
        this.storeProvider =
                new Factory<ConfigRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        // A null from getRecordRepository becomes a NullPointerException when
                        // get() is called, not when the component is built.
                        ConfigRepository store = Preconditions.checkNotNull(appComponent.getRecordRepository(), "Cannot return null from a non-@Nullable component method");
                        return store;
                    }
                };

        this.presenterProvider = PrivacyPresenter_Factory.create(presenterMembersInjector, viewProvider, storeProvider);
        // The activity injector sees only presenterProvider; the other providers are reached
        // solely through it.
        this.activityMembersInjector = PrivacyActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(PrivacyActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        /**
         * Set through apiModule and passed to PrivacyModule_ProvideViewFactory, whose get() calls
         * its getView.
         */
        private PrivacyViewHolder apiModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming whichever of PrivacyViewHolder or AppComponent is
         * still unset, checking the holder first.
         */
        public PrivacyComponent build() {
            if (apiModule == null) {
                throw new IllegalStateException(PrivacyViewHolder.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPrivacyComponent(this);
        }

        public Builder apiModule(PrivacyViewHolder apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}

/*
 * Builds the object graph for the settings screen from an AppComponent and a SettingModule, then
 * fills a SettingFragment's fields. The Builder checks that both inputs are set before
 * construction. initialize wires providers in dependency order: repository providers read from the
 * app component, then the presenter injector, the view provider and the presenter factory, and
 * finally the fragment injector that uses them. inject is the only entry point and hands a fresh
 * presenter to the fragment.
 */
package com.ellaria.gechuan.passenger.module.setting;

import com.ellaria.gechuan.passenger.common.AppComponent;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
    /**
     * Every provider here is assigned once in initialize and is read by later providers.
     */
    private Provider<PassengerRepositoryImpl> accountRepositoryProvider;

    private MembersInjector<SettingPresenter> presenterMembersInjector;

    private Provider<HomePresenter> userStoreProvider;

    private Provider<SettingView> viewProvider;

    private Provider<AddressRepository> dataStoreProvider;

    private Provider<SettingPresenter> presenterProvider;

    private MembersInjector<SettingFragment> fragmentMembersInjector;

    private DaggerSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must exist before a later factory or injector captures it, or
     * that factory would hold a null provider.
     */
    private void initialize(final Builder builder) {
        // This provider keeps no cached value, so each get asks the app component again. A null
        // answer fails with a NullPointerException carrying the message below.
        this.accountRepositoryProvider =
                new Factory<PassengerRepositoryImpl>() {
                    // The app component is read from the builder once, when this provider is
                    // created.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public PassengerRepositoryImpl get() {
                        return Preconditions.checkNotNull(
                                appComponent.getLoginRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userStoreProvider =
                new Factory<HomePresenter>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HomePresenter get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The presenter injector gets the same userStore and account providers that the presenter
        // constructor also receives.
        this.presenterMembersInjector =
                SettingPresenter_MembersInjector.create(userStoreProvider, accountRepositoryProvider);
        // The module supplies the SettingView, which is the fragment passed to SettingModule.
        this.viewProvider = SettingModule_ProvideViewFactory.create(builder.settingModule);
        this.dataStoreProvider =
                new Factory<AddressRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AddressRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getPaymentRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // There is no caching around this factory, so each get builds a new SettingPresenter.
        this.presenterProvider =
                SettingPresenter_Factory.create(
                        presenterMembersInjector, viewProvider, accountRepositoryProvider, dataStoreProvider, userStoreProvider);
        // The fragment injector reuses the account provider for base-class fields and the
        // presenter provider for the presenter field.
        this.fragmentMembersInjector =
                SettingFragment_MembersInjector.create(accountRepositoryProvider, presenterProvider);
    }

    @Override
    public void inject(SettingFragment fragment) {
        // A null fragment is rejected by the injector with a NullPointerException.
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SettingModule settingModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. The first one missing triggers an IllegalStateException that
         * names its type.
         */
        public SettingComponent build() {
            if (settingModule == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }

        public Builder settingModule(SettingModule settingModule) {
            // A null module is rejected here, when it is set, rather than at build time.
            this.settingModule = Preconditions.checkNotNull(settingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

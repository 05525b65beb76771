/*
 * Creates PrivacyPresenter instances on demand: each get() fetches a view and a ConfigRepository,
 * passes them to the constructor, and then runs the members injector over the new object. Nothing
 * is cached, so every call yields a new presenter.
 */
package com.ellaria.gechuan.passenger.module.privacy;

import com.ellaria.gechuan.passenger.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PrivacyPresenter_Factory implements Factory<PrivacyPresenter> {
    /**
     * In DaggerPrivacyComponent this is PrivacyPresenter_MembersInjector, which adds the
     * HomePresenter and PassengerRepositoryImpl providers that the constructor does not take.
     */
    private final MembersInjector<PrivacyPresenter> membersInjector;

    private final Provider<PrivacyView> viewProvider;

    /**
     * Asked again for each presenter built, as is viewProvider.
     */
    private final Provider<ConfigRepository> storeProvider;

    public PrivacyPresenter_Factory(
            MembersInjector<PrivacyPresenter> membersInjector,
            Provider<PrivacyView> viewProvider,
            Provider<ConfigRepository> storeProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.storeProvider = storeProvider;
    }

    public static Factory<PrivacyPresenter> create(
            MembersInjector<PrivacyPresenter> membersInjector,
            Provider<PrivacyView> viewProvider,
            Provider<ConfigRepository> storeProvider) {
        return new PrivacyPresenter_Factory(membersInjector, viewProvider, storeProvider);
    }

    @Override
    public PrivacyPresenter get() {
        // The constructor gets only view and store. membersInjector meets the instance through
        // MembersInjectors.injectMembers only after the constructor has returned.
        PrivacyPresenter instance = new PrivacyPresenter(viewProvider.get(), storeProvider.get());
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }
}

/*
 * Fills the SpecialDetailPresenter fields that its constructor does not take: two base-class
 * members through BasePresenterInjector and the package-private prefs. Each injection reads a
 * fresh value from its provider.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpecialDetailPresenterMembersInjector implements MembersInjector<SpecialDetailPresenter> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<HomePresenter> homePresenterProvider;
    private final Provider<PassengerRepositoryImpl> userPresenterProvider;

    /**
     * The parameters run home, user, preference, which differs from the field declaration order;
     * create uses this same order.
     */
    public SpecialDetailPresenterMembersInjector(Provider<HomePresenter> homePresenterProvider,
            Provider<PassengerRepositoryImpl> userPresenterProvider, Provider<PreferenceHelper> preferenceHelperProvider) {

        this.homePresenterProvider = homePresenterProvider;
        this.userPresenterProvider = userPresenterProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public void injectMembers(SpecialDetailPresenter instance) {
        // Rejects a null instance up front with a descriptive NullPointerException, before any
        // provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterInjector.injectRemotePresenter(instance, homePresenterProvider);
        BasePresenterInjector.injectUserPresenter(instance, userPresenterProvider);
        // Direct assignment works only because prefs is package-private in the same package.
        instance.prefs = preferenceHelperProvider.get();
    }

    public static MembersInjector<SpecialDetailPresenter> create(Provider<HomePresenter> homePresenterProvider,
            Provider<PassengerRepositoryImpl> userPresenterProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new SpecialDetailPresenterMembersInjector(homePresenterProvider, userPresenterProvider,
                preferenceHelperProvider);
    }
}

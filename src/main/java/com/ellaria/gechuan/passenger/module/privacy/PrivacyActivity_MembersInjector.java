/*
 * Sets a PrivacyActivity's presenter field from a single provider, rejecting a null activity with
 * NullPointerException.
 */
package com.ellaria.gechuan.passenger.module.privacy;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {

    private final Provider<PrivacyPresenter> presenterProvider;

    public PrivacyActivity_MembersInjector(Provider<PrivacyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PrivacyActivity> create(Provider<PrivacyPresenter> presenterProvider) {
        return new PrivacyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PrivacyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call asks the provider again, so repeated injection replaces the presenter with
        // whatever get() returns then.
        instance.presenter = presenterProvider.get();
    }
}

/*
 * Fills SelectAddressFragment's injected fields from two providers. injectMembers rejects a null
 * fragment with NullPointerException. It then lets AuthFragmentInjector fill the parent class's
 * field from the repository provider, and afterwards assigns the fragment's presenter and
 * userManager directly from their providers.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAddressFragment_MembersInjector implements MembersInjector<SelectAddressFragment> {
    private final Provider<PassengerRepositoryImpl> userManagerProvider;
    private final Provider<SelectAddressPresenter> presenterProvider;

    public SelectAddressFragment_MembersInjector(
            Provider<PassengerRepositoryImpl> userManagerProvider,
            Provider<SelectAddressPresenter> presenterProvider) {
        this.userManagerProvider = userManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectAddressFragment> create(
            Provider<PassengerRepositoryImpl> userManagerProvider,
            Provider<SelectAddressPresenter> presenterProvider) {
        return new SelectAddressFragment_MembersInjector(userManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SelectAddressFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent-class fields are filled first, then this class's own fields.
        AuthFragmentInjector.injectPresenter(instance, userManagerProvider);
        instance.presenter = presenterProvider.get();
        instance.userManager = userManagerProvider.get();
    }
}

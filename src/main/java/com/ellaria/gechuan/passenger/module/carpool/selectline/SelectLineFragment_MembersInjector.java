/*
 * Fills a SelectLineFragment's dependencies once the fragment exists. The PassengerRepositoryImpl
 * provider goes to AuthFragmentInjector for the base-class field, and the presenter field is then
 * set from the SelectLinePresenter provider. create is a static shortcut for the constructor.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectLineFragment_MembersInjector implements MembersInjector<SelectLineFragment> {
    private final Provider<PassengerRepositoryImpl> dataProvider;
    private final Provider<SelectLinePresenter> presenterProvider;

    public SelectLineFragment_MembersInjector(Provider<PassengerRepositoryImpl> provider, Provider<SelectLinePresenter> provider2) {
        this.dataProvider = provider;
        this.presenterProvider = provider2;
    }

    public static MembersInjector<SelectLineFragment> create(Provider<PassengerRepositoryImpl> provider, Provider<SelectLinePresenter> provider2) {
        return new SelectLineFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(SelectLineFragment selectLineFragment) {
        // A null fragment throws NullPointerException instead of being skipped. The base-class
        // field is injected before the presenter, and each call asks presenterProvider again for a
        // presenter.
        if (selectLineFragment != null) {
            AuthFragmentInjector.injectPresenter(selectLineFragment, this.dataProvider);
            selectLineFragment.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}

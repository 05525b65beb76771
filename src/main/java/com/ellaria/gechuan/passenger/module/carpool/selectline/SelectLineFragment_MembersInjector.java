package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills the injectable fields of a SelectLineFragment from the two providers held here.
 */
public final class SelectLineFragment_MembersInjector implements a<SelectLineFragment> {
    private final i.a.a<PassengerRepositoryImpl> dataProvider;
    private final i.a.a<SelectLinePresenter> presenterProvider;

    public SelectLineFragment_MembersInjector(i.a.a<PassengerRepositoryImpl> provider, i.a.a<SelectLinePresenter> provider2) {
        this.dataProvider = provider;
        this.presenterProvider = provider2;
    }

    public static a<SelectLineFragment> create(i.a.a<PassengerRepositoryImpl> provider, i.a.a<SelectLinePresenter> provider2) {
        return new SelectLineFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void a(SelectLineFragment selectLineFragment) {
        // A null target is rejected with a NullPointerException instead of being skipped, so a
        // missing fragment fails at injection time.
        if (selectLineFragment != null) {
            // The base-class fields are set before the fragment's own presenter field; each call
            // asks presenterProvider again.
            AuthFragmentInjector.injectPresenter(selectLineFragment, this.dataProvider);
            selectLineFragment.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}

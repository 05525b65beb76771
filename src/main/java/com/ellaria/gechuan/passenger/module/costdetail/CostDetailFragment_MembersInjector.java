package com.ellaria.gechuan.passenger.module.costdetail;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills the injectable fields of a CostDetailFragment from the two providers held here.
 */
public final class CostDetailFragment_MembersInjector implements a<CostDetailFragment> {
    private final i.a.a<PassengerRepositoryImpl> dataProvider;
    private final i.a.a<CostDetailPresenter> presenterProvider;

    public CostDetailFragment_MembersInjector(i.a.a<PassengerRepositoryImpl> provider, i.a.a<CostDetailPresenter> provider2) {
        this.dataProvider = provider;
        this.presenterProvider = provider2;
    }

    public static a<CostDetailFragment> create(i.a.a<PassengerRepositoryImpl> provider, i.a.a<CostDetailPresenter> provider2) {
        return new CostDetailFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void a(CostDetailFragment costDetailFragment) {
        // A null target throws NullPointerException. Base-class fields are set before presenter,
        // which is taken from the provider on each call.
        if (costDetailFragment != null) {
            AuthFragmentInjector.injectPresenter(costDetailFragment, this.dataProvider);
            costDetailFragment.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}

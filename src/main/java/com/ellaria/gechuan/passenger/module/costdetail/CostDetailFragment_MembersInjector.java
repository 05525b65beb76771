/*
 * Fills a CostDetailFragment's dependencies after construction. AuthFragmentInjector sets the
 * base-class field from the PassengerRepositoryImpl provider, and the presenter field is then set
 * from the CostDetailPresenter provider.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CostDetailFragment_MembersInjector implements MembersInjector<CostDetailFragment> {
    private final Provider<PassengerRepositoryImpl> dataProvider;
    private final Provider<CostDetailPresenter> presenterProvider;

    public CostDetailFragment_MembersInjector(Provider<PassengerRepositoryImpl> provider, Provider<CostDetailPresenter> provider2) {
        this.dataProvider = provider;
        this.presenterProvider = provider2;
    }

    public static MembersInjector<CostDetailFragment> create(Provider<PassengerRepositoryImpl> provider, Provider<CostDetailPresenter> provider2) {
        return new CostDetailFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(CostDetailFragment costDetailFragment) {
        // A null fragment throws NullPointerException. The base-class field is set before the
        // presenter.
        if (costDetailFragment != null) {
            AuthFragmentInjector.injectPresenter(costDetailFragment, this.dataProvider);
            costDetailFragment.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}

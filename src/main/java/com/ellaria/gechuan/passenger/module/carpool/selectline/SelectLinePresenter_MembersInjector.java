/*
 * Fills the BasePresenter-level fields of an already built SelectLinePresenter. The HomePresenter
 * provider goes to BasePresenterInjector.injectRemotePresenter and the PassengerRepositoryImpl
 * provider to injectUserPresenter. It is meant to run after construction, which is when
 * SelectLinePresenter_Factory applies its injector.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectLinePresenter_MembersInjector implements MembersInjector<SelectLinePresenter> {
    private final Provider<PassengerRepositoryImpl> dataProvider;
    private final Provider<HomePresenter> navigatorProvider;

    /**
     * Takes the HomePresenter provider first and the repository provider second, the reverse of
     * the field declaration order.
     */
    public SelectLinePresenter_MembersInjector(Provider<HomePresenter> provider, Provider<PassengerRepositoryImpl> provider2) {
        this.navigatorProvider = provider;
        this.dataProvider = provider2;
    }

    public static MembersInjector<SelectLinePresenter> create(Provider<HomePresenter> provider, Provider<PassengerRepositoryImpl> provider2) {
        return new SelectLinePresenter_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(SelectLinePresenter selectLinePresenter) {
        // A null presenter throws NullPointerException. The remote presenter is injected before
        // the user presenter.
        if (selectLinePresenter != null) {
            BasePresenterInjector.injectRemotePresenter(selectLinePresenter, this.navigatorProvider);
            BasePresenterInjector.injectUserPresenter(selectLinePresenter, this.dataProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}

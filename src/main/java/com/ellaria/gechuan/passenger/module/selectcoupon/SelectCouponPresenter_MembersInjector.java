/*
 * Sets the SelectCouponPresenter members that its constructor leaves out, using a HomePresenter
 * provider and a PassengerRepositoryImpl provider from SelectCouponComponent. injectMembers checks
 * the instance, then passes it with each provider to two BasePresenterInjector methods, remote
 * first and user second.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectCouponPresenter_MembersInjector implements MembersInjector<SelectCouponPresenter> {
    private final Provider<HomePresenter> homePresenterProvider;

    private final Provider<PassengerRepositoryImpl> sessionRepositoryProvider;

    public SelectCouponPresenter_MembersInjector(Provider<HomePresenter> homePresenterProvider, Provider<PassengerRepositoryImpl> sessionRepositoryProvider) {
        this.homePresenterProvider = homePresenterProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static MembersInjector<SelectCouponPresenter> create(Provider<HomePresenter> homePresenterProvider, Provider<PassengerRepositoryImpl> sessionRepositoryProvider) {
        return new SelectCouponPresenter_MembersInjector(homePresenterProvider, sessionRepositoryProvider);
    }

    @Override
    public void injectMembers(SelectCouponPresenter instance) {
        // A null presenter throws NullPointerException before either BasePresenterInjector method
        // runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // In the component wiring, homePresenterProvider is the orderRepositoryProvider and
        // sessionRepositoryProvider is the userRepositoryProvider.
        BasePresenterInjector.injectRemotePresenter(instance, homePresenterProvider);
        BasePresenterInjector.injectUserPresenter(instance, sessionRepositoryProvider);
    }
}

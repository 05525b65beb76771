package com.ellaria.gechuan.passenger.module.selectcoupon;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills the presenter's base-class fields, the remote and user presenters, from the given
 * providers.
 */
public final class SelectCouponPresenter_MembersInjector implements a<SelectCouponPresenter> {
    private final i.a.a<HomePresenter> homePresenterProvider;

    private final i.a.a<PassengerRepositoryImpl> sessionRepositoryProvider;

    public SelectCouponPresenter_MembersInjector(i.a.a<HomePresenter> homePresenterProvider, i.a.a<PassengerRepositoryImpl> sessionRepositoryProvider) {
        this.homePresenterProvider = homePresenterProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static a<SelectCouponPresenter> create(i.a.a<HomePresenter> homePresenterProvider, i.a.a<PassengerRepositoryImpl> sessionRepositoryProvider) {
        return new SelectCouponPresenter_MembersInjector(homePresenterProvider, sessionRepositoryProvider);
    }

    @Override
    public void a(SelectCouponPresenter instance) {
        // A null target throws before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Both fields belong to BasePresenter. Each call takes fresh values from the providers.
        BasePresenterInjector.injectRemotePresenter(instance, homePresenterProvider);
        BasePresenterInjector.injectUserPresenter(instance, sessionRepositoryProvider);
    }
}

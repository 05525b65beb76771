package com.ellaria.gechuan.passenger.module.carpool.selectline;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Sets the BasePresenter fields of a SelectLinePresenter. The HomePresenter provider is applied
 * first, then the PassengerRepositoryImpl provider.
 */
public final class SelectLinePresenter_MembersInjector implements a<SelectLinePresenter> {
    private final i.a.a<PassengerRepositoryImpl> dataProvider;
    private final i.a.a<HomePresenter> navigatorProvider;

    /**
     * The first argument is the HomePresenter provider, stored as navigatorProvider. Swapping the
     * two arguments does not compile because their types differ.
     */
    public SelectLinePresenter_MembersInjector(i.a.a<HomePresenter> provider, i.a.a<PassengerRepositoryImpl> provider2) {
        this.navigatorProvider = provider;
        this.dataProvider = provider2;
    }

    public static a<SelectLinePresenter> create(i.a.a<HomePresenter> provider, i.a.a<PassengerRepositoryImpl> provider2) {
        return new SelectLinePresenter_MembersInjector(provider, provider2);
    }

    @Override
    public void a(SelectLinePresenter selectLinePresenter) {
        // A null target throws NullPointerException instead of being skipped.
        if (selectLinePresenter != null) {
            BasePresenterInjector.injectRemotePresenter(selectLinePresenter, this.navigatorProvider);
            BasePresenterInjector.injectUserPresenter(selectLinePresenter, this.dataProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}

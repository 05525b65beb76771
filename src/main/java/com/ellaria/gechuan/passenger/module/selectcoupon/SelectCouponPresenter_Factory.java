package com.ellaria.gechuan.passenger.module.selectcoupon;

import h.a;
import h.b.b;
import h.b.c;

import com.ellaria.gechuan.passenger.account.AccountModel;

public final class SelectCouponPresenter_Factory implements b<SelectCouponPresenter> {
    private final a<SelectCouponPresenter> membersInjector;

    private final i.a.a<SelectCouponView> viewProvider;

    private final i.a.a<AccountModel> accountModelProvider;

    public SelectCouponPresenter_Factory(a<SelectCouponPresenter> membersInjector, i.a.a<SelectCouponView> viewProvider, i.a.a<AccountModel> accountModelProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.accountModelProvider = accountModelProvider;
    }

    public static b<SelectCouponPresenter> create(a<SelectCouponPresenter> membersInjector, i.a.a<SelectCouponView> viewProvider, i.a.a<AccountModel> accountModelProvider) {
        return new SelectCouponPresenter_Factory(membersInjector, viewProvider, accountModelProvider);
    }

    /**
     * Builds a new presenter on every get(). The members injector runs after the constructor, so
     * injected fields are not yet set inside it.
     */
    @Override
    public SelectCouponPresenter get() {
        SelectCouponPresenter instance = new SelectCouponPresenter(viewProvider.get(), accountModelProvider.get());
        c.a(membersInjector, instance);
        return instance;
    }
}

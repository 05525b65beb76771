/*
 * Creates a SelectCouponPresenter on each get. The constructor receives the view and AccountModel
 * from their providers, then the members injector fills the fields the constructor does not take.
 * No instance is cached, so every call returns a new presenter.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.ellaria.gechuan.passenger.account.AccountModel;

public final class SelectCouponPresenter_Factory implements Factory<SelectCouponPresenter> {
    private final MembersInjector<SelectCouponPresenter> membersInjector;

    private final Provider<SelectCouponView> viewProvider;

    private final Provider<AccountModel> accountModelProvider;

    /**
     * Stores the providers only; nothing is resolved until get.
     */
    public SelectCouponPresenter_Factory(MembersInjector<SelectCouponPresenter> membersInjector, Provider<SelectCouponView> viewProvider, Provider<AccountModel> accountModelProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.accountModelProvider = accountModelProvider;
    }

    public static Factory<SelectCouponPresenter> create(MembersInjector<SelectCouponPresenter> membersInjector, Provider<SelectCouponView> viewProvider, Provider<AccountModel> accountModelProvider) {
        return new SelectCouponPresenter_Factory(membersInjector, viewProvider, accountModelProvider);
    }

    @Override
    public SelectCouponPresenter get() {
        SelectCouponPresenter instance = new SelectCouponPresenter(viewProvider.get(), accountModelProvider.get());
        // Runs after the constructor, so the members injector works on a fully constructed
        // presenter.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }
}

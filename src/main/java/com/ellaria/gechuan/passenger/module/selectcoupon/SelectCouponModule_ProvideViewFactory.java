/*
 * Supplies the SelectCouponView by reading it from the SelectCouponModule each time get is called.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCouponModule_ProvideViewFactory implements Factory<SelectCouponView> {
    private final SelectCouponModule module;

    public SelectCouponModule_ProvideViewFactory(SelectCouponModule module) {
        this.module = module;
    }

    public static Factory<SelectCouponView> create(SelectCouponModule module) {
        return new SelectCouponModule_ProvideViewFactory(module);
    }

    @Override
    public SelectCouponView get() {
        SelectCouponView view = module.view();
        // A null view from the module throws a NullPointerException here instead of being passed
        // into the presenter.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");

        return view;
    }
}

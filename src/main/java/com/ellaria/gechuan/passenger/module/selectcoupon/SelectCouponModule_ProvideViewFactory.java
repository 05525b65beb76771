package com.ellaria.gechuan.passenger.module.selectcoupon;

import h.b.b;

public final class SelectCouponModule_ProvideViewFactory implements b<SelectCouponView> {
    private final SelectCouponModule module;

    public SelectCouponModule_ProvideViewFactory(SelectCouponModule module) {
        this.module = module;
    }

    public static b<SelectCouponView> create(SelectCouponModule module) {
        return new SelectCouponModule_ProvideViewFactory(module);
    }

    /**
     * Always returns the view that the module was constructed with.
     */
    @Override
    public SelectCouponView get() {
        SelectCouponView view = module.view();
        h.b.d.b(view, "Cannot return null from a non-@Nullable @Provides method");

        return view;
    }
}

/*
 * Holds the CouponView given at construction; CouponModule_ProvideViewFactory reads it through
 * getView.
 */
package com.ellaria.gechuan.passenger.module.coupon;

public class CouponModule {
    private CouponView view;

    public CouponModule(CouponView view) {
        this.view = view;
    }

    CouponView getView() {
        return view;
    }
}

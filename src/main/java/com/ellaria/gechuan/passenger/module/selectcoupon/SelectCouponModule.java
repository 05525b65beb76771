/*
 * Holds the view passed in at construction and hands it to the view factory.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

public class SelectCouponModule {
    private SelectCouponView view;

    public SelectCouponModule(SelectCouponView view) {
        this.view = view;
    }

    SelectCouponView view() {
        return view;
    }
}

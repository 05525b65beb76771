/*
 * Declares the single inject entry point that SelectCouponComponent implements for the fragment.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

public interface SelectCouponInjector {
    void inject(SelectCouponFragment injectionTarget);
}

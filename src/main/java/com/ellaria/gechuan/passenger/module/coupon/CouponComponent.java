/*
 * Injection entry point that fills a CouponFragment; DaggerCouponComponent implements it.
 */
package com.ellaria.gechuan.passenger.module.coupon;

public interface CouponComponent {
    void inject(CouponFragment fragment);
}

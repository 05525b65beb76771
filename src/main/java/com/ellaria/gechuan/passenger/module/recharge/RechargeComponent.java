/*
 * Declares the single injection entry point used by RechargeFragment.onAttach.
 */
package com.ellaria.gechuan.passenger.module.recharge;

public interface RechargeComponent {
    void inject(RechargeFragment fragment);
}

/*
 * Carries the RechargeView passed to its constructor; getView hands it to the provide-view
 * factory.
 */
package com.ellaria.gechuan.passenger.module.recharge;

public class RechargeModule {
    private RechargeView view;

    public RechargeModule(RechargeView view) {
        this.view = view;
    }

    RechargeView getView() {
        return view;
    }
}

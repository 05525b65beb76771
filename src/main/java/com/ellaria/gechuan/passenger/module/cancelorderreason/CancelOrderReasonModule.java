/*
 * Carries the fragment as a CancelOrderReasonView so the component's view provider can hand it to
 * the presenter.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

public class CancelOrderReasonModule {

    private CancelOrderReasonView view;

    public CancelOrderReasonModule(CancelOrderReasonView view) {
        this.view = view;
    }

    CancelOrderReasonView getView() {
        return view;
    }

}

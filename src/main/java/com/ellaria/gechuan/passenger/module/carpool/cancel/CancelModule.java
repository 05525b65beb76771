/*
 * Holds the CancelView handed in, so that the injection factory can return it.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

public class CancelModule {

    private CancelView view;

    public CancelModule(CancelView view) {
        this.view = view;
    }

    CancelView getView() {
        return view;
    }
}

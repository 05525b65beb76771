/*
 * Holds the CarpoolView that the view factory returns to the component.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

public class CarpoolViewModule {

    private CarpoolView view;

    public CarpoolViewModule(CarpoolView view) {
        this.view = view;
    }

    CarpoolView getView() {
        return view;
    }
}

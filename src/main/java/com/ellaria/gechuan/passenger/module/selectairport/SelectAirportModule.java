/*
 * Holds the view given at construction and returns that same instance from provideView().
 */
package com.ellaria.gechuan.passenger.module.selectairport;

public class SelectAirportModule {

    private SelectAirportView view;

    public SelectAirportModule(SelectAirportView view) {
        this.view = view;
    }

    SelectAirportView provideView() {
        return view;
    }
}

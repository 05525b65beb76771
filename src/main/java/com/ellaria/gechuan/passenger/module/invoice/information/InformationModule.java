/*
 * Holds the view passed in and returns it as the InformationView dependency.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

public class InformationModule {
    private InformationView view;

    public InformationModule(InformationView view) {
        this.view = view;
    }

    InformationView provideView() {
        return view;
    }
}

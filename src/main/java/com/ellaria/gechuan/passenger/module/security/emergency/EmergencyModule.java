/*
 * Holds the EmergencyView given at construction and returns that same instance to the view
 * factory.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

public class EmergencyModule {

    private final EmergencyView view;

    public EmergencyModule(EmergencyView view) {
        this.view = view;
    }

    EmergencyView provideView() {
        return view;
    }

}

/*
 * Holds the view the presenter will be given, set once at construction.
 */
package com.ellaria.gechuan.passenger.module.home.special;

public class SpecialHomeModule {
    private SpecialHomeView view;

    public SpecialHomeModule(SpecialHomeView view) {
        this.view = view;
    }

    SpecialHomeView getView() {
        return view;
    }
}

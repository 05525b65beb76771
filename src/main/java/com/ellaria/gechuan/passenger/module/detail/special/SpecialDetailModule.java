/*
 * Holds the DetailView given at construction, which may be null, and returns it unchanged from
 * getView.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

public class SpecialDetailModule {
    private DetailView view;

    public SpecialDetailModule(DetailView view) {
        this.view = view;
    }

    DetailView getView() {
        return view;
    }
}

/*
 * Holds the HomeControlsView given at construction and returns it from getView, which
 * HomeControlsModuleProvideFactory calls.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

public class HomeControlsModule {
    private HomeControlsView view;

    public HomeControlsModule(HomeControlsView view) {
        this.view = view;
    }

    HomeControlsView getView() {
        return view;
    }
}

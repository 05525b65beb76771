/*
 * Carries the MenuView that the component hands to the presenter.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

public class MenuModule {
    private final MenuView view;

    public MenuModule(MenuView view) {
        this.view = view;
    }

    public MenuView getView() {
        return view;
    }
}

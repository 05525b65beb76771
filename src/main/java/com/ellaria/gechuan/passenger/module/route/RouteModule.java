/*
 * Holds the RouteView given at construction and returns it from provideView.
 */
package com.ellaria.gechuan.passenger.module.route;

public class RouteModule {
    private RouteView view;

    public RouteModule(RouteView view) {
        this.view = view;
    }

    RouteView provideView() {
        return view;
    }
}

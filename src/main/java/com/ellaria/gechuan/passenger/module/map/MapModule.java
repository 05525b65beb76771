/*
 * Holds the MapView2 that MapModule_ProvideViewFactory later hands to the map graph.
 */
package com.ellaria.gechuan.passenger.module.map;

public class MapModule {
    private MapView2 view;

    public MapModule(MapView2 view) {
        this.view = view;
    }

    MapView2 getView() {
        return view;
    }
}

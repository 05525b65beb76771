/*
 * Declares the one injection entry point that DaggerMapComponent implements for MapFragment.
 */
package com.ellaria.gechuan.passenger.module.map;

public interface MapComponent {
    void inject(MapFragment fragment);
}

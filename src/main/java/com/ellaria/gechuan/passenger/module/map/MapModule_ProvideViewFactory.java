/*
 * Supplies the MapView2 stored in a MapModule, reading it on every get() and turning a null view
 * into a NullPointerException.
 */
package com.ellaria.gechuan.passenger.module.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideViewFactory implements Factory<MapView2> {
    private final MapModule module;

    public MapModule_ProvideViewFactory(MapModule module) {
        this.module = module;
    }

    @Override
    public MapView2 get() {
        return (MapView2) Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapView2> create(MapModule module) {
        return new MapModule_ProvideViewFactory(module);
    }
}

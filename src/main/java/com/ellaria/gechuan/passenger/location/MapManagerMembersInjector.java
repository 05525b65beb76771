package com.ellaria.gechuan.passenger.location;

import com.ellaria.gechuan.utils.PreferenceHelper;

import h.a;

public final class MapManagerMembersInjector implements a<MapManager> {
    private final i.a.a<PreferenceHelper> preferencesProvider;

    public MapManagerMembersInjector(i.a.a<PreferenceHelper> paramProvider) {
        this.preferencesProvider = paramProvider;
    }

    /**
     * Fails fast on null, then takes a PreferenceHelper from the provider on every call.
     * MapManager's location callbacks write through this field.
     */
    @Override
    public void a(MapManager paramAMapManager) {
        if (paramAMapManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        paramAMapManager.preferences = this.preferencesProvider.get();
    }

    public static a<MapManager> create(i.a.a<PreferenceHelper> paramProvider) {
        return new MapManagerMembersInjector(paramProvider);
    }
}

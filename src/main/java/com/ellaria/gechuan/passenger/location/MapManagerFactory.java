package com.ellaria.gechuan.passenger.location;

import android.content.Context;

import h.a;
import h.b.b;
import h.b.c;

public final class MapManagerFactory implements b<MapManager> {
    private final a<MapManager> membersInjector;
    private final i.a.a<Context> contextProvider;

    public MapManagerFactory(a<MapManager> paramMembersInjector, i.a.a<Context> paramProvider) {
        this.membersInjector = paramMembersInjector;
        this.contextProvider = paramProvider;
    }

    @Override
    public MapManager get() {
        // Each get() builds a new MapManager from the provider's current Context, so separate
        // calls never share a location client.
        MapManager mapManager = new MapManager(this.contextProvider.get());
        c.a(this.membersInjector, mapManager);
        return mapManager;
    }

    public static b<MapManager> create(a<MapManager> paramMembersInjector, i.a.a<Context> paramProvider) {
        return new MapManagerFactory(paramMembersInjector, paramProvider);
    }
}

/*
 * Builds a MapManager from the provided Context and then runs the members injector on it before
 * returning it. This way the preferences field is already set when any caller receives the
 * instance. Each get call yields a new MapManager, and create only wraps the two dependencies.
 */
package com.ellaria.gechuan.passenger.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapManagerFactory implements Factory<MapManager> {
    private final MembersInjector<MapManager> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;

    public MapManagerFactory(MembersInjector<MapManager> paramMembersInjector, javax.inject.Provider<Context> paramProvider) {
        this.membersInjector = paramMembersInjector;
        this.contextProvider = paramProvider;
    }

    @Override
    public MapManager get() {
        MapManager mapManager = new MapManager(this.contextProvider.get());
        MembersInjectors.injectMembers(this.membersInjector, mapManager);
        return mapManager;
    }

    public static Factory<MapManager> create(MembersInjector<MapManager> paramMembersInjector, javax.inject.Provider<Context> paramProvider) {
        return new MapManagerFactory(paramMembersInjector, paramProvider);
    }
}

/*
 * Fills the package-private preferences field of a MapManager from its provider, which is why that
 * field cannot be private. A null target throws NullPointerException before the provider is asked
 * for anything. Each injection asks the provider again.
 */
package com.ellaria.gechuan.passenger.location;

import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;

public final class MapManagerMembersInjector implements MembersInjector<MapManager> {
    private final javax.inject.Provider<PreferenceHelper> preferencesProvider;

    public MapManagerMembersInjector(javax.inject.Provider<PreferenceHelper> paramProvider) {
        this.preferencesProvider = paramProvider;
    }

    @Override
    public void injectMembers(MapManager paramAMapManager) {
        if (paramAMapManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        paramAMapManager.preferences = this.preferencesProvider.get();
    }

    public static MembersInjector<MapManager> create(javax.inject.Provider<PreferenceHelper> paramProvider) {
        return new MapManagerMembersInjector(paramProvider);
    }
}

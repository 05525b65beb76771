/*
 * Creates NetworkMonitor instances, either through the Factory's get with a provided Context or
 * directly through createMonitor. Each call constructs a new monitor and so registers a new
 * connectivity receiver.
 */
package com.ellaria.gechuan.passenger.network;

import android.content.Context;

import dagger.internal.Factory;

public final class NetworkMonitorFactory implements Factory<NetworkMonitor> {
    private final javax.inject.Provider<Context> contextProvider;

    public NetworkMonitorFactory(javax.inject.Provider<Context> paramProvider) {
        this.contextProvider = paramProvider;
    }

    @Override
    public NetworkMonitor get() {
        return new NetworkMonitor(this.contextProvider.get());
    }

    public static Factory<NetworkMonitor> create(javax.inject.Provider<Context> paramProvider) {
        return new NetworkMonitorFactory(paramProvider);
    }

    public static NetworkMonitor createMonitor(Context paramContext) {
        return new NetworkMonitor(paramContext);
    }
}

package com.ellaria.gechuan.passenger.network;

import android.content.Context;

import h.b.b;

public final class NetworkMonitorFactory implements b<NetworkMonitor> {
    private final i.a.a<Context> contextProvider;

    public NetworkMonitorFactory(i.a.a<Context> paramProvider) {
        this.contextProvider = paramProvider;
    }

    @Override
    public NetworkMonitor get() {
        // Every get() constructs, and so registers, another receiver; nothing is cached.
        return new NetworkMonitor(this.contextProvider.get());
    }

    public static b<NetworkMonitor> create(i.a.a<Context> paramProvider) {
        return new NetworkMonitorFactory(paramProvider);
    }

    /**
     * Skips the provider but has the same registration side effect as get().
     */
    public static NetworkMonitor createMonitor(Context paramContext) {
        return new NetworkMonitor(paramContext);
    }
}

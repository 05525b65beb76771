package com.ellaria.gechuan.passenger.order.repository.local;

import h.b.b;

public final class LocalOrderDataSourceFactory implements b<LocalOrderDataSource> {

    /**
     * There is one shared factory, but get() builds a new LocalOrderDataSource, each with its own
     * empty map, on every call.
     */
    private static final LocalOrderDataSourceFactory INSTANCE = new LocalOrderDataSourceFactory();

    public static b<LocalOrderDataSource> getInstance() {
        return INSTANCE;
    }

    @Override
    public LocalOrderDataSource get() {
        return new LocalOrderDataSource();
    }
}

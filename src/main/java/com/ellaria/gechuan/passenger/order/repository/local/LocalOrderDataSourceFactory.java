/*
 * Stateless Dagger factory shared as one INSTANCE; each get() constructs a new
 * LocalOrderDataSource with its own empty order map.
 */
package com.ellaria.gechuan.passenger.order.repository.local;

import dagger.internal.Factory;

public final class LocalOrderDataSourceFactory implements Factory<LocalOrderDataSource> {

    private static final LocalOrderDataSourceFactory INSTANCE = new LocalOrderDataSourceFactory();

    public static Factory<LocalOrderDataSource> getInstance() {
        return INSTANCE;
    }

    @Override
    public LocalOrderDataSource get() {
        return new LocalOrderDataSource();
    }
}

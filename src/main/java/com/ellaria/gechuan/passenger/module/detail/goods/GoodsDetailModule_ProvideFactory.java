/*
 * Serves the view held by a GoodsDetailModule as a Dagger factory, reading the module's delegate
 * on each get.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailModule_ProvideFactory implements Factory<GoodsDetailView> {
    private final GoodsDetailModule module;

    public GoodsDetailModule_ProvideFactory(GoodsDetailModule module) {
        this.module = module;
    }

    public static Factory<GoodsDetailView> create(GoodsDetailModule module) {
        return new GoodsDetailModule_ProvideFactory(module);
    }

    @Override
    public GoodsDetailView get() {
        GoodsDetailView delegate = module.getDelegate();
        // A module built with a null view passes construction but makes every get throw
        // NullPointerException here.
        Preconditions.checkNotNull(delegate, "Cannot return null from a non-@Nullable @Provides method");
        return delegate;
    }
}

package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import h.b.b;
import h.b.d;

/**
 * Provides the module's view. Every get() returns the same view instance the module holds.
 */
public final class GoodsAddressModule_ProvideViewFactory implements b<GoodsAddressView> {
    private final GoodsAddressModule module;

    public GoodsAddressModule_ProvideViewFactory(GoodsAddressModule module) {
        this.module = module;
    }

    public static b<GoodsAddressView> create(GoodsAddressModule module) {
        return new GoodsAddressModule_ProvideViewFactory(module);
    }

    @Override
    public GoodsAddressView get() {
        return d.b(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Adapts a GoodsAddressModule into a view provider that reads the module's view on each get.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsAddressModule_ProvideViewFactory implements Factory<GoodsAddressView> {
    private final GoodsAddressModule module;

    public GoodsAddressModule_ProvideViewFactory(GoodsAddressModule module) {
        this.module = module;
    }

    public static Factory<GoodsAddressView> create(GoodsAddressModule module) {
        return new GoodsAddressModule_ProvideViewFactory(module);
    }

    @Override
    public GoodsAddressView get() {
        // A module built with a null view fails here, on first use, with NullPointerException.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

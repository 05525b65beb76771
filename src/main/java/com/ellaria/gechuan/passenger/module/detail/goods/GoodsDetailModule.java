/*
 * Holds the GoodsDetailView given at construction and returns it unchanged from getDelegate.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

public class GoodsDetailModule {
    private GoodsDetailView delegate;

    public GoodsDetailModule(GoodsDetailView view) {
        delegate = view;
    }

    GoodsDetailView getDelegate() {
        return this.delegate;
    }
}

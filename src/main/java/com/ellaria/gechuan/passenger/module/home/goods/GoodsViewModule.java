/*
 * Holds the GoodsView given at construction so the view factory can return it.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

public class GoodsViewModule {
    private GoodsView view;

    public GoodsViewModule(GoodsView view) {
        this.view = view;
    }

    GoodsView getView() {
        return view;
    }
}

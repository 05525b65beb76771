/*
 * Carries the view handed to its constructor; the view factory reads it through getView.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

public class GoodsAddressModule {
    private GoodsAddressView view;

    public GoodsAddressModule(GoodsAddressView view) {
        this.view = view;
    }

    GoodsAddressView getView() {
        return this.view;
    }
}

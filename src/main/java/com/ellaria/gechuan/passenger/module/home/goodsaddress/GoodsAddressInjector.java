/*
 * Declares the single inject entry point that the component implements.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

public interface GoodsAddressInjector {

    void inject(GoodsAddressFragment fragment);

}

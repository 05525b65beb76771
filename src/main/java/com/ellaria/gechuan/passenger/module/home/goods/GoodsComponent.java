/*
 * Declares the single injection entry point for the goods fragment.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

public interface GoodsComponent {
  void inject(GoodsFragment client);
}

/*
 * Declares the single entry point that fills a GoodsDetailFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

public interface GoodsDetailInjector {
    /**
     * 返回值是void，参数是目标类(需要注入的)，实现类自动生成；
     * */
    void inject(GoodsDetailFragment goodsDetailFragment);
}

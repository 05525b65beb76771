/*
 * Maps the two "goods" routes, detail and home, to their fragment classes by putting one entry per
 * path into the supplied map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ellaria.gechuan.passenger.module.detail.goods.GoodsDetailFragment;
import com.ellaria.gechuan.passenger.module.home.goods.GoodsFragment;

import java.util.Map;

public class ARouter$$Group$$goods implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument matches the first path segment, "goods", so the two stay aligned when
    // routes are added here.
    atlas.put("/goods/detail", RouteMeta.build(RouteType.FRAGMENT, GoodsDetailFragment.class, "/goods/detail", "goods", null, -1, Integer.MIN_VALUE));
    atlas.put("/goods/home", RouteMeta.build(RouteType.FRAGMENT, GoodsFragment.class, "/goods/home", "goods", null, -1, Integer.MIN_VALUE));
  }
}

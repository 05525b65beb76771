/*
 * Supplies the "taxi" group's two fragment routes to the caller's map, with each path string used
 * both as the key and inside its entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ellaria.gechuan.passenger.module.detail.taxi.TaxiDetailFragment;
import com.ellaria.gechuan.passenger.module.home.taxi.TaxiHomeFragment;

import java.util.Map;

public class ARouter$$Group$$taxi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry is added independently, so their order does not matter, and a new taxi screen
    // needs one more put line like these.
    atlas.put("/taxi/detail", RouteMeta.build(RouteType.FRAGMENT, TaxiDetailFragment.class, "/taxi/detail", "taxi", null, -1, Integer.MIN_VALUE));
    atlas.put("/taxi/home", RouteMeta.build(RouteType.FRAGMENT, TaxiHomeFragment.class, "/taxi/home", "taxi", null, -1, Integer.MIN_VALUE));
  }
}

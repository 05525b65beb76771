/*
 * Registers the "special" group's detail and home fragments into the map handed to loadInto;
 * calling it again just rewrites the same two keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ellaria.gechuan.passenger.module.detail.special.SpecialDetailFragment;
import com.ellaria.gechuan.passenger.module.home.special.SpecialHomeFragment;

import java.util.Map;

public class ARouter$$Group$$special implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries share the same trailing arguments (null, -1 and Integer.MIN_VALUE) and differ
    // only in class and path.
    atlas.put("/special/detail", RouteMeta.build(RouteType.FRAGMENT, SpecialDetailFragment.class, "/special/detail", "special", null, -1, Integer.MIN_VALUE));
    atlas.put("/special/home", RouteMeta.build(RouteType.FRAGMENT, SpecialHomeFragment.class, "/special/home", "special", null, -1, Integer.MIN_VALUE));
  }
}

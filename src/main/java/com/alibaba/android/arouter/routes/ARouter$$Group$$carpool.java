/*
 * Adds route entries for two fragment screens in the "carpool" group to a map the caller passes to
 * loadInto; the class keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ellaria.gechuan.passenger.module.detail.carpool.CarpoolDetailFragment;
import com.ellaria.gechuan.passenger.module.home.carpool.CarpoolHomeFragment;

import java.util.Map;

public class ARouter$$Group$$carpool implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument are the same string, so renaming a route means editing both.
    atlas.put("/carpool/detail", RouteMeta.build(RouteType.FRAGMENT, CarpoolDetailFragment.class, "/carpool/detail", "carpool", null, -1, Integer.MIN_VALUE));
    atlas.put("/carpool/home", RouteMeta.build(RouteType.FRAGMENT, CarpoolHomeFragment.class, "/carpool/home", "carpool", null, -1, Integer.MIN_VALUE));
  }
}

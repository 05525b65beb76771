/*
 * Fills the caller's route map with the two "express" group fragments, detail and home, each keyed
 * by its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ellaria.gechuan.passenger.module.detail.express.ExpressDetailFragment;
import com.ellaria.gechuan.passenger.module.home.express.ExpressFragment;

import java.util.Map;

public class ARouter$$Group$$express implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Put replaces any entry already stored under this key, so a second registration of the same
    // path replaces this one.
    atlas.put("/express/detail", RouteMeta.build(RouteType.FRAGMENT, ExpressDetailFragment.class, "/express/detail", "express", null, -1, Integer.MIN_VALUE));
    atlas.put("/express/home", RouteMeta.build(RouteType.FRAGMENT, ExpressFragment.class, "/express/home", "express", null, -1, Integer.MIN_VALUE));
  }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the app module: maps each group name to the group class that holds its routes.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("carpool", ARouter$$Group$$carpool.class);
    routes.put("express", ARouter$$Group$$express.class);
    routes.put("goods", ARouter$$Group$$goods.class);
    routes.put("special", ARouter$$Group$$special.class);
    routes.put("taxi", ARouter$$Group$$taxi.class);
  }
}

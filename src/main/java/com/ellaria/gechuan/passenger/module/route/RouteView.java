/*
 * Callbacks the route presenter uses: showRoutes replaces the list after a refresh, and
 * showMoreRoutes adds a loaded page.
 */
package com.ellaria.gechuan.passenger.module.route;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.RouteVO;

public interface RouteView extends MessageView<Object> {

    void showRoutes(RouteVO routes);

    void showMoreRoutes(RouteVO routes);
}

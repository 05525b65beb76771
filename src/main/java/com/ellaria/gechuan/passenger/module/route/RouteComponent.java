/*
 * Component contract whose only job is injecting dependencies into a RouteFragment.
 */
package com.ellaria.gechuan.passenger.module.route;

public interface RouteComponent {
    void inject(RouteFragment fragment);
}

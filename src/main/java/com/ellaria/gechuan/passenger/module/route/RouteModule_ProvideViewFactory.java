/*
 * Supplies the RouteModule's view on each get and fails with NullPointerException if the module
 * was constructed with a null view.
 */
package com.ellaria.gechuan.passenger.module.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_ProvideViewFactory implements Factory<RouteView> {
  private final RouteModule module;

  public RouteModule_ProvideViewFactory(RouteModule module) {
    this.module = module;
  }

  public static Factory<RouteView> create(RouteModule module) {
    return new RouteModule_ProvideViewFactory(module);
  }

  @Override
  public RouteView get() {
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the module's TaxiHomeView for injection. get throws a NullPointerException through
 * Preconditions if the module holds null, because the providing method is not marked nullable.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxiHomeModule_ProvideViewFactory implements Factory<TaxiHomeView> {
  private final TaxiHomeModule module;

  public TaxiHomeModule_ProvideViewFactory(TaxiHomeModule module) {
    this.module = module;
  }

  @Override
  public TaxiHomeView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxiHomeView> create(TaxiHomeModule module) {
    return new TaxiHomeModule_ProvideViewFactory(module);
  }
}

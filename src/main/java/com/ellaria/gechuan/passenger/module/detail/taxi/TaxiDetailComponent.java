/*
 * Declares the only injection entry point, which fills a TaxiDetailFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

public interface TaxiDetailComponent {
  void inject(TaxiDetailFragment fragment);
}

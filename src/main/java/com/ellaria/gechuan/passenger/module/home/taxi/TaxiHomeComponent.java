/*
 * Declares the single injection entry point that fills a TaxiHomeFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

public interface TaxiHomeComponent {
  void inject(TaxiHomeFragment fragment);
}

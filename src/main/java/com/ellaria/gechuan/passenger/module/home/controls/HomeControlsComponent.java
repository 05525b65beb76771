/*
 * Declares the one injection point that fills a HomeControlsFragment's injected fields.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

public interface HomeControlsComponent {
  
  void inject(HomeControlsFragment fragment);
}

/*
 * Holds the TaxiHomeView passed in so that the view factory can provide it for injection.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

public class TaxiHomeModule {
  private TaxiHomeView view;

  public TaxiHomeModule(TaxiHomeView view) {
    this.view = view;
  }

  TaxiHomeView getView() {
    return view;
  }
}

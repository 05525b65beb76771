/*
 * Holds the view supplied at construction and returns it to the provider factory.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

public class TaxiDetailModule {

  private TaxiDetailView view;

  public TaxiDetailModule(TaxiDetailView view) {
    this.view = view;
  }

  TaxiDetailView provideView() {
    return view;
  }
}

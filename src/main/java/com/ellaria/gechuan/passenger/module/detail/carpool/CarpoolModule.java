/*
 * Holds the view passed to its constructor and returns it from provideView.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

public class CarpoolModule {

  private CarpoolDetailView view;

  public CarpoolModule(CarpoolDetailView view) {
    this.view = view;
  }

  CarpoolDetailView provideView() {
    return view;
  }
}

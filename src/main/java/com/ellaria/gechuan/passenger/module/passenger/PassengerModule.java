/*
 * Holds the PassengerView that PassengerViewProvider hands to the injected presenter.
 */
package com.ellaria.gechuan.passenger.module.passenger;

public class PassengerModule {
  private final PassengerView view;

  public PassengerModule(PassengerView view) {
    this.view = view;
  }

  PassengerView getView() {
    return view;
  }
}

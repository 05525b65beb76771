/*
 * Declares the single entry point that fills a PassengerFragment's injected fields.
 */
package com.ellaria.gechuan.passenger.module.passenger;

public interface PassengerComponent {
  void inject(PassengerFragment fragment);
}

/*
 * Declares the single injection entry point that fills a SelectAirportFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

public interface SelectAirportComponent {

    void inject(SelectAirportFragment fragment);

}

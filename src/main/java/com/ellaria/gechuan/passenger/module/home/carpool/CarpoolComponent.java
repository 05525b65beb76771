/*
 * Declares the single injection entry point that fills a CarpoolHomeFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

public interface CarpoolComponent {

    void inject(CarpoolHomeFragment fragment);
}

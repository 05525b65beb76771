/*
 * Declares the single call that supplies an EmergencyFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

public interface EmergencyInjector {

    void inject(EmergencyFragment fragment);

}

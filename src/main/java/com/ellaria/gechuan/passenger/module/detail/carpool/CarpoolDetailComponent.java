/*
 * Dagger component contract that fills the injected members of a CarpoolDetailFragment.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

public interface CarpoolDetailComponent {
    void inject(CarpoolDetailFragment fragment);
}

/*
 * Injection entry point whose inject fills the fields of a SpecialDetailFragment; ComponentFactory
 * implements it.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

public interface SpecialDetailComponent {

    void inject(SpecialDetailFragment fragment);

}

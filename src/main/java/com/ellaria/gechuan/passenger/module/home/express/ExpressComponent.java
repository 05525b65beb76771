/*
 * Declares the single injection entry point that fills an ExpressFragment.
 */
package com.ellaria.gechuan.passenger.module.home.express;

public interface ExpressComponent {
    void inject(ExpressFragment fragment);
}

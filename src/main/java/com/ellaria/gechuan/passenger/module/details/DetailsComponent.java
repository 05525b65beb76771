/*
 * Declares the single entry point that injects a DetailsFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.details;

public interface DetailsComponent {
    void inject(DetailsFragment fragment);
}

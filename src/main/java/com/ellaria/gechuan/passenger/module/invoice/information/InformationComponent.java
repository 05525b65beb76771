/*
 * Declares the single injection entry point used for InformationFragment instances.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

public interface InformationComponent {
    void inject(InformationFragment fragment);
}

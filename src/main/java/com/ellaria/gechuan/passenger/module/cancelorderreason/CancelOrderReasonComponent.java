/*
 * Declares the single injection entry point used to fill a CancelOrderReasonFragment.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

public interface CancelOrderReasonComponent {
    void inject(CancelOrderReasonFragment fragment);
}

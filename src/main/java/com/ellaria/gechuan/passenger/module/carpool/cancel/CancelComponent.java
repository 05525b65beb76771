/*
 * Declares the one method that fills a CancelFragment's injected fields.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

public interface CancelComponent {

    void inject(CancelFragment fragment);
}

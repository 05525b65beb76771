/*
 * Injection entry point the fragment calls to receive its presenter and other fields.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

public interface SelectLineComponent {

    void inject(SelectLineFragment fragment);

}

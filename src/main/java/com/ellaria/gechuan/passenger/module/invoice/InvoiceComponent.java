/*
 * Declares the one injection entry point that fills an InvoiceFragment's members.
 */
package com.ellaria.gechuan.passenger.module.invoice;

public interface InvoiceComponent {

    void inject(InvoiceFragment fragment);

}

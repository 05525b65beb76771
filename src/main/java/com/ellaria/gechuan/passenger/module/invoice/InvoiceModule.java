/*
 * Holds the view given at construction and hands it to the view factory on request.
 */
package com.ellaria.gechuan.passenger.module.invoice;

public class InvoiceModule {

    private InvoiceView view;

    public InvoiceModule(InvoiceView view) {
        this.view = view;
    }

    InvoiceView getView() {
        return view;
    }

}

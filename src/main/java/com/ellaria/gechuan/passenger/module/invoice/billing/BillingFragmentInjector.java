/*
 * Component contract: its injectInto method, called from BillingFragment's onAttach, fills that
 * fragment's injected fields.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

public interface BillingFragmentInjector {
    void injectInto(BillingFragment billingFragment);
}

/*
 * Entry point that fills a HistoryFragment with its dependencies.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

public interface HistoryComponent {
    void inject(HistoryFragment fragment);
}

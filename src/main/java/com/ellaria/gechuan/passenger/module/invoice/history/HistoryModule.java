/*
 * Holds the HistoryView that the view factory hands to the presenter.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

public class HistoryModule {
    private HistoryView view;

    public HistoryModule(HistoryView view){
        this.view=view;
    }
    HistoryView getView(){
        return view;
    }
}

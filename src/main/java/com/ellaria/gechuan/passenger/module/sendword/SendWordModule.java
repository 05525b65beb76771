/*
 * Holds the view instance so the injection graph can supply it to the presenter.
 */
package com.ellaria.gechuan.passenger.module.sendword;

public class SendWordModule {
    private SendWordView view;

    public SendWordModule(SendWordView view) {
        this.view = view;
    }

    SendWordView getView() {
        return view;
    }
}

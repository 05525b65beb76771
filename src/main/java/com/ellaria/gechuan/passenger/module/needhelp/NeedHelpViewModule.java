/*
 * Holds the NeedHelpView given at construction and returns it from getView for injection.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

public class NeedHelpViewModule {
    private NeedHelpView view;

    public NeedHelpViewModule(NeedHelpView view) {
        this.view = view;
    }

    NeedHelpView getView() {
        return view;
    }
}

/*
 * Holds the DetailsView handed in by the fragment so the view factory can supply it.
 */
package com.ellaria.gechuan.passenger.module.details;

public class DetailsModule {
    private DetailsView view;

    public DetailsModule(DetailsView view) {
        this.view = view;
    }

    DetailsView getView() {
        return view;
    }
}

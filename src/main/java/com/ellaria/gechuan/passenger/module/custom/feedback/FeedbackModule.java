/*
 * Holds the FeedbackView given by the fragment so FeedbackModule_ProvideViewFactory can pass it to
 * the presenter.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

public class FeedbackModule {
    private FeedbackView view;

    public FeedbackModule(FeedbackView view) {
        this.view = view;
    }

    FeedbackView getView() {
        return view;
    }
}

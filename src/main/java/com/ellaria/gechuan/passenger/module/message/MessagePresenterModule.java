/*
 * Holds the MessageView supplied by the fragment and returns it from view() for the view provider.
 */
package com.ellaria.gechuan.passenger.module.message;

public class MessagePresenterModule {

    private MessageView view;

    public MessagePresenterModule(MessageView view) {
        this.view = view;
    }

    MessageView view() {
        return this.view;
    }
}

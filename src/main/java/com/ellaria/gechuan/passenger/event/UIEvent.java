package com.ellaria.gechuan.passenger.event;

/**
 * Home screen event. Posted as its subclass ValueMessage, so a subscriber of UIEvent gets every
 * UI code too.
 */
public class UIEvent {
    public final int code;
    public final Object payload;

    public UIEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}

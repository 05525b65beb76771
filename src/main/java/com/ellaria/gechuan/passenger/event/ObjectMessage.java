package com.ellaria.gechuan.passenger.event;

/**
 * Event with a value: 1 network state changed (Boolean, true when connected).
 */
public class ObjectMessage {
    public final int code;
    public final Object value;

    public ObjectMessage(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}

package com.ellaria.gechuan.passenger.event;

/**
 * Payment result. Posted as its subclass SimpleMessage, so a subscriber of PayEvent gets every
 * payment code too.
 */
public class PayEvent {
    public final int type;

    public PayEvent(int type) {
        this.type = type;
    }
}

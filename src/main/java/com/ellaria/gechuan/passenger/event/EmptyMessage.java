package com.ellaria.gechuan.passenger.event;

/**
 * Event without data: 1 an invoice was issued.
 */
public class EmptyMessage {
    public final int type;

    public EmptyMessage(int type) {
        this.type = type;
    }
}

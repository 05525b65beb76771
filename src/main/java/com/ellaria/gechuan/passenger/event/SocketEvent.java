package com.ellaria.gechuan.passenger.event;

/**
 * Socket push event. Posted as its subclass ExtendedMessage, so a subscriber of SocketEvent gets
 * every socket code too.
 */
public class SocketEvent {
    public final int code;

    public SocketEvent(int code) {
        this.code = code;
    }
}

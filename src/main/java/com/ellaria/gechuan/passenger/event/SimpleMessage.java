package com.ellaria.gechuan.passenger.event;

/**
 * Payment result: 1 paid, 2 not paid, 3 failed or cancelled (query the result again).
 */
public class SimpleMessage extends PayEvent {
    public final int code;

    public SimpleMessage(int code) {
        super(code);
        this.code = code;
    }
}

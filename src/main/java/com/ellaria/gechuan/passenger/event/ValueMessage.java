package com.ellaria.gechuan.passenger.event;

/**
 * UI event: a code with an optional value. type is the code again; value, data, arg1 and payload
 * name the same value. Codes: 1 open drawer, 2 service type switched (ServiceType), 3 home,
 * 4 confirm, 5 waiting, 7 close, 8 no answer, 10 restart countdown, 11 message page,
 * 12 close address page, 100 open order (order id).
 */
public class ValueMessage extends UIEvent {
    public final int type;
    public final Object value;
    public final Object data;
    public final Object arg1;

    public ValueMessage(int code) {
        this(code, null);
    }

    public ValueMessage(int code, Object value) {
        super(code, value);
        this.type = code;
        this.value = this.data = this.arg1 = value;
    }
}

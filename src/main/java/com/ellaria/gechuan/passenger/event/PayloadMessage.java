package com.ellaria.gechuan.passenger.event;

/**
 * Map event: a code with up to three arguments. type is the code again; payload and data name
 * arg1 (the subscribers use all these names).
 */
public class PayloadMessage {
    public final int code;
    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object payload;
    public final Object data;

    public PayloadMessage(int code) {
        this(code, null, null, null);
    }

    public PayloadMessage(int code, Object arg1) {
        this(code, arg1, null, null);
    }

    public PayloadMessage(int code, Object arg1, Object arg2) {
        this(code, arg1, arg2, null);
    }

    public PayloadMessage(int code, Object arg1, Object arg2, Object arg3) {
        this.code = this.type = code;
        this.arg1 = this.payload = this.data = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}

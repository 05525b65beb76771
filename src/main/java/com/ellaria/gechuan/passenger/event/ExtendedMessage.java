package com.ellaria.gechuan.passenger.event;

/**
 * Socket and service event: a code with up to two arguments. type is the code again; content,
 * payload and title name arg1, extra names arg2 (the subscribers use all these names).
 * Codes: 1 connect, 2 disconnect, 301/302 request a driver position, 201 driver position,
 * 101 order taken, 102 order changed, 103/104 notice (title, text), 400 account ban,
 * 500 socket data, 600 trip warning.
 */
public class ExtendedMessage extends SocketEvent {
    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final Object content;
    public final Object payload;
    public final Object title;
    public final Object extra;

    public ExtendedMessage(int code) {
        this(code, null, null);
    }

    public ExtendedMessage(int code, Object arg1) {
        this(code, arg1, null);
    }

    public ExtendedMessage(int code, Object arg1, Object arg2) {
        super(code);
        this.type = code;
        this.arg1 = this.content = this.payload = this.title = arg1;
        this.arg2 = this.extra = arg2;
    }
}

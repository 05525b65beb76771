package com.ellaria.gechuan.network;

/**
 * A reply whose code is not 0: the code, the server's message and its data (as text, or null).
 */
public class RequestError extends RuntimeException {
    private final int errCode;
    private final String data;

    public RequestError(int errCode, String message, String data) {
        super(message);
        this.errCode = errCode;
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getData() {
        return data;
    }
}

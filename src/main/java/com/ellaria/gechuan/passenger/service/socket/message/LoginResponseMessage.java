/*
 * Socket answer of type LOGIN_RESPONSE with a success flag and a text message; success is false
 * until set.
 */
package com.ellaria.gechuan.passenger.service.socket.message;

import com.ellaria.gechuan.passenger.service.socket.message.base.Message;

/** The server's answer to a LoginMessage. */
public class LoginResponseMessage extends Message {
    private boolean success;
    /**
     * Free text sent with the result; null until set.
     */
    private String message;

    public LoginResponseMessage() {
        super(Type.LOGIN_RESPONSE);
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

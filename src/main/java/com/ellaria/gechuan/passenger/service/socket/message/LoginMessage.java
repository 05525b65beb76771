/*
 * Socket sign-in typed LOGIN that carries which side is connecting and the token. No constructor
 * sets the token, so setToken must fill it.
 */
package com.ellaria.gechuan.passenger.service.socket.message;

import com.ellaria.gechuan.passenger.service.socket.message.base.Message;

/** Signs the client in on the socket with its token. */
public class LoginMessage extends Message {

    /**
     * The kind of client that sends the login.
     */
    public enum From {
        PASSENGER, DRIVER
    }

    private From from;
    private String token;

    public LoginMessage() {
        super(Type.LOGIN);
    }

    public LoginMessage(From from) {
        super(Type.LOGIN);
        this.from = from;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

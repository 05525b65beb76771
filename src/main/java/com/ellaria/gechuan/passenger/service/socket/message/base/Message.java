package com.ellaria.gechuan.passenger.service.socket.message.base;

/**
 * A socket message as fastjson writes and reads it: {"type": "PUSH", "clientUuid": ..., ...}.
 * The type tells which subclass to read the text as.
 */
public class Message {

    public enum Type {
        LOGIN, LOGIN_RESPONSE, HEART_BEAT, PUSH, PUSH_RESPONSE,
        GET_LOCATION, GET_LOCATION_RESPONSE, GET_LOCATION_ORDER, GET_LOCATION_ORDER_RESPONSE
    }

    private Type type;
    private String clientUuid;

    public Message() {
    }

    protected Message(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }
}

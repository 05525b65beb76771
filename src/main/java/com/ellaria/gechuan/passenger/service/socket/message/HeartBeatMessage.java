/*
 * Socket message of type HEART_BEAT. It carries no fields of its own, only the base clientUuid,
 * which the second constructor sets.
 */
package com.ellaria.gechuan.passenger.service.socket.message;

import com.ellaria.gechuan.passenger.service.socket.message.base.Message;

/** Keeps the connection alive. */
public class HeartBeatMessage extends Message {

    public HeartBeatMessage() {
        super(Type.HEART_BEAT);
    }

    public HeartBeatMessage(String clientUuid) {
        super(Type.HEART_BEAT);
        setClientUuid(clientUuid);
    }
}

package com.ellaria.gechuan.passenger.service.socket.message;

import com.ellaria.gechuan.passenger.service.socket.message.base.Message;

/** A push from the server; content is the JSON text of a SocketPushContent. */
public class PushMessage extends Message {
    private String content;

    public PushMessage() {
        super(Type.PUSH);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Acknowledgement typed PUSH_RESPONSE. The three-argument constructor builds it from the id of the
 * push being answered, a success flag and a note; the empty constructor leaves these unset for the
 * setters.
 */
package com.ellaria.gechuan.passenger.service.socket.message;

import com.ellaria.gechuan.passenger.service.socket.message.base.Message;

/** Tells the server that the push with pushUuid was handled. */
public class PushResponseMessage extends Message {
    private String pushUuid;
    /**
     * Whether handling succeeded; as a primitive it reads false when never set.
     */
    private boolean success;
    /**
     * Free text returned with the acknowledgement; may be null.
     */
    private String message;

    public PushResponseMessage() {
        super(Type.PUSH_RESPONSE);
    }

    public PushResponseMessage(String pushUuid, boolean success, String message) {
        super(Type.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
        this.success = success;
        this.message = message;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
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

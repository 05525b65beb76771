/*
 * Parsed push envelope; getOrderId reads the nested data's order uuid and returns null when data
 * is absent.
 */
package com.ellaria.gechuan.passenger.service.socket;

public class SocketPushContent {
    public String pushUuid;
    public Integer opCode;
    public String to;
    public SocketData data;
    public Boolean needJPush;

    public String getOrderId() {
        if (data != null) {
            return data.getOrderUuid();
        }
        return null;
    }
}

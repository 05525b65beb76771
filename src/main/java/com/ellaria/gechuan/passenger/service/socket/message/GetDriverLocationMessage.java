/*
 * Socket request that names the driver whose position is wanted. Both constructors set the
 * GET_LOCATION type, and appid is filled only by its setter.
 */
package com.ellaria.gechuan.passenger.service.socket.message;

import com.ellaria.gechuan.passenger.service.socket.message.base.Message;

/** Asks for a driver's position; answered by GetDriverLocationResponseMessage. */
public class GetDriverLocationMessage extends Message {
    private String driverUuid;
    private String appid;

    /**
     * Leaves driverUuid null so that setters can fill it.
     */
    public GetDriverLocationMessage() {
        super(Type.GET_LOCATION);
    }

    public GetDriverLocationMessage(String driverUuid) {
        super(Type.GET_LOCATION);
        this.driverUuid = driverUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}

/*
 * Socket request for the position tied to one order, naming both the order and its driver; either
 * constructor types it GET_LOCATION_ORDER.
 */
package com.ellaria.gechuan.passenger.service.socket.message;

import com.ellaria.gechuan.passenger.service.socket.message.base.Message;

/** Asks for the driver's position on an order; answered by GetOrderLocationResponseMessage. */
public class GetOrderLocationMessage extends Message {
    private String orderUuid;
    private String driverUuid;
    private String appid;

    /**
     * Leaves all three ids null so that setters can fill them.
     */
    public GetOrderLocationMessage() {
        super(Type.GET_LOCATION_ORDER);
    }

    /**
     * Takes the order id first and the driver id second; appid stays null until setAppid is
     * called.
     */
    public GetOrderLocationMessage(String orderUuid, String driverUuid) {
        super(Type.GET_LOCATION_ORDER);
        this.orderUuid = orderUuid;
        this.driverUuid = driverUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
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

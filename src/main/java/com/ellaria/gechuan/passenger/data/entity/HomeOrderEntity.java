package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The order to resume at start: status 0 none, 1 waiting, 2 ongoing, 3 to pay, 4 booked,
 * 5 not rated.
 */
public class HomeOrderEntity implements Serializable {
    private int status;
    private String orderUuid;
    private int typeModule;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getOrderUuid() { return orderUuid; }
    public void setOrderUuid(String orderUuid) { this.orderUuid = orderUuid; }
    public int getTypeModule() { return typeModule; }
    public void setTypeModule(int typeModule) { this.typeModule = typeModule; }
}

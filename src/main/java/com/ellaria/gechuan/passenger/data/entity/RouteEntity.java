/*
 * Holds two lists of OrderEntity, one for orders going on and one for done orders. Both are
 * returned and stored by reference, and each list is null until it is set.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The passenger's trips: those going on and those done.
 */
public class RouteEntity implements Serializable {
    private List<OrderEntity> orderDoing;
    private List<OrderEntity> orderDone;

    public List<OrderEntity> getOrderDoing() { return orderDoing; }
    public void setOrderDoing(List<OrderEntity> orderDoing) { this.orderDoing = orderDoing; }
    public List<OrderEntity> getOrderDone() { return orderDone; }
    public void setOrderDone(List<OrderEntity> orderDone) { this.orderDone = orderDone; }
}

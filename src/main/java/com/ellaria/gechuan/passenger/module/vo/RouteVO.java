/*
 * Converts a RouteEntity into a RouteVO that holds two lists of OrderVO, one for orders still in
 * progress and one for finished ones. Each OrderEntity goes through OrderVO.createFrom, and both
 * lists keep the entity's order.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.OrderEntity;
import com.ellaria.gechuan.passenger.data.entity.RouteEntity;

import java.util.ArrayList;
import java.util.List;

public class RouteVO {
    private List<OrderVO> orderDoing;
    private List<OrderVO> orderDone;

    /**
     * Builds new ArrayLists, so later edits to the VO's lists leave the entity's lists untouched.
     * Empty entity lists give empty VO lists.
     */
    public static RouteVO createFrom(RouteEntity entity) {
        RouteVO routeVO = new RouteVO();
        routeVO.orderDoing = new ArrayList<>();
        routeVO.orderDone = new ArrayList<>();
        for (int i = 0; i < entity.getOrderDoing().size(); i++) {
            OrderEntity orderEntity = entity.getOrderDoing().get(i);
            OrderVO o = OrderVO.createFrom(orderEntity);
            routeVO.orderDoing.add(o);
        }
        for (int i = 0; i < entity.getOrderDone().size(); i++) {
            OrderEntity orderEntity = entity.getOrderDone().get(i);
            OrderVO o = OrderVO.createFrom(orderEntity);
            routeVO.orderDone.add(o);
        }
        return routeVO;
    }

    public List<OrderVO> getOrderDoing() {
        return orderDoing;
    }

    public List<OrderVO> getOrderDone() {
        return orderDone;
    }

    public void setOrderDoing(List<OrderVO> orderDoing) {
        this.orderDoing = orderDoing;
    }

    public void setOrderDone(List<OrderVO> orderDone) {
        this.orderDone = orderDone;
    }

}

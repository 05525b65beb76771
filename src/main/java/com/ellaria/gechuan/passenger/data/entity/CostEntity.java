/*
 * Bean for a fare result: the totals, three fixed surcharges, the ids it was priced under and a
 * list of line items. Most amounts are primitive doubles that read 0.0 when absent, while
 * couponMoney and differFare are boxed.
 */
package com.ellaria.gechuan.passenger.data.entity;

import com.ellaria.gechuan.passenger.module.vo.CostItemsVO;
import java.util.List;

/**
 * A fare estimate or the fare of an order, with its breakdown. couponMoney and differFare are
 * null when there is none.
 */
public class CostEntity {
    /**
     * totalFare, actPaid and orderFare are stored separately. This class does not compute one from
     * another or from the surcharges.
     */
    private double totalFare;
    private double actPaid;
    private double orderFare;
    /**
     * Unboxing a null here throws a NullPointerException, so callers test for null before adding
     * it to a sum.
     */
    private Double couponMoney;
    private Double differFare;
    /**
     * The three surcharges are kept apart and are not summed into totalFare here.
     */
    private double originRaisePrice;
    private double destRaisePrice;
    private double nightRaisePrice;
    private String carModelValuationUuid;
    private String cityUuid;
    /**
     * Trip kind as an int; reads 0 when absent.
     */
    private int typeTrip;
    /**
     * May be null. The getter returns the stored list itself.
     */
    private List<CostItemsVO> costItems;

    public double getTotalFare() { return totalFare; }
    public void setTotalFare(double totalFare) { this.totalFare = totalFare; }
    public double getActPaid() { return actPaid; }
    public void setActPaid(double actPaid) { this.actPaid = actPaid; }
    public double getOrderFare() { return orderFare; }
    public void setOrderFare(double orderFare) { this.orderFare = orderFare; }
    public Double getCouponMoney() { return couponMoney; }
    public void setCouponMoney(Double couponMoney) { this.couponMoney = couponMoney; }
    public Double getDifferFare() { return differFare; }
    public void setDifferFare(Double differFare) { this.differFare = differFare; }
    public double getOriginRaisePrice() { return originRaisePrice; }
    public void setOriginRaisePrice(double originRaisePrice) { this.originRaisePrice = originRaisePrice; }
    public double getDestRaisePrice() { return destRaisePrice; }
    public void setDestRaisePrice(double destRaisePrice) { this.destRaisePrice = destRaisePrice; }
    public double getNightRaisePrice() { return nightRaisePrice; }
    public void setNightRaisePrice(double nightRaisePrice) { this.nightRaisePrice = nightRaisePrice; }
    public String getCarModelValuationUuid() { return carModelValuationUuid; }
    public void setCarModelValuationUuid(String carModelValuationUuid) { this.carModelValuationUuid = carModelValuationUuid; }
    public String getCityUuid() { return cityUuid; }
    public void setCityUuid(String cityUuid) { this.cityUuid = cityUuid; }
    public int getTypeTrip() { return typeTrip; }
    public void setTypeTrip(int typeTrip) { this.typeTrip = typeTrip; }
    public List<CostItemsVO> getCostItems() { return costItems; }
    public void setCostItems(List<CostItemsVO> costItems) { this.costItems = costItems; }
}

package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.CarTypeData;
import com.ellaria.gechuan.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolOrderEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolWayEntity;
import com.ellaria.gechuan.passenger.data.entity.CostEntity;

import java.util.List;

import l.p.c;
import l.p.e;
import l.p.o;

public interface CarpoolApi {
    /**
     * Some keys differ from their Java names: subscribeMode is bound to "typeTime",
     * requireSeatsAdult to "typeJoin" and mark to "remark". Boxed departureTime and origin/dest
     * coordinates may be null; passengerLng and passengerLat may not.
     */
    @e
    @o("token/join/order/create")
    m.c<CarpoolOrderEntity> createJoinOrder(
        @c("typeTime") int subscribeMode, @c("deparTime") Long departureTime,
        @c("originUuid") String originUuid, @c("destUuid") String destUuid,
        @c("typeJoin") int requireSeatsAdult, @c("carModelUuid") String carModelUuid,
        @c("adultNum") int adultNum, @c("originAreaCode") String originAreaCode,
        @c("originCity") String originCity, @c("originAddress") String originAddress,
        @c("originDetailAddress") String originDetailAddress, @c("originLng") Double originLng,
        @c("originLat") Double originLat, @c("destCity") String destCity,
        @c("destAddress") String destAddress, @c("destDetailAddress") String destDetailAddress,
        @c("destLng") Double destLng, @c("destLat") Double destLat,
        @c("actualName") String actualName, @c("actualMobile") String actualMobile,
        @c("passengerLng") double passengerLng, @c("passengerLat") double passengerLat,
        @c("remark") String mark, @c("orderSource") int orderSource, @c("orderDemand") int orderDemand);

    @e
    @o("token/join/order/cancel")
    m.c<String> cancelJoinOrder(
        @c("orderUuid") String mOrderUuid, @c("reason") String mRemark);

    @e
    @o("token/join/order/info")
    m.c<CarpoolOrderEntity> getJoinOrderInfo(@c("orderUuid") String mOrderUuid);

    @e
    @o("join/listCarLevel")
    m.c<CarTypeData> listJoinCarLevels(@c("originUuid")String originUuid,@c("destUuid") String destUuid);

    /**
     * Coordinates come latitude first here, the reverse of createJoinOrder. All four are doubles,
     * so swapped arguments still compile.
     */
    @e
    @o("join/order/compute")
    m.c<CostEntity> computeJoinOrderFare(
        @c("originUuid") String originUuid, @c("destUuid") String destUuid,
        @c("typeJoin") int typeJoin, @c("carModelUuid") String carModelUuid,
        @c("adultNum") int adultNum, @c("deparTime") Long deparTime,
        @c("originLat") double originLatitude,
        @c("originLng") double originLongitude, @c("destLat") double destLatitude,
        @c("destLng") double destLongitude);

    @e
    @o("join/pointMatchedByAreaSiteCheck")
    m.c<CarpoolPointMatchedByAreaSiteCheckEntity> checkPointMatchedByArea(
        @c("pasLat") double latitude, @c("pasLng") double longitude,
        @c("targetSiteUuid") String targetSiteUuid, @c("originSiteUuid") String originSiteUuid);

    /**
     * Same path as getJoinWaysByOrigin; this variant only adds transferType.
     */
    @e
    @o("join/waysOriginByPas")
    m.c<List<CarpoolLineEntity>> getJoinWaysByOriginWithTransfer(
        @c("pasLat") double latitude, @c("pasLng") double longitude,
        @c("orderDemand") int orderDemand, @c("transferType") int transferType,
        @c("onlyMatch") int matchOnly);

    @e
    @o("join/waysOriginByPas")
    m.c<List<CarpoolLineEntity>> getJoinWaysByOrigin(
        @c("pasLat") double latitude, @c("pasLng") double longitude,
        @c("orderDemand") int orderDemand, @c("onlyMatch") int onlyMatch);

    /**
     * These Integer parameters allow null, unlike the int ones in the origin lookups.
     */
    @e
    @o("join/waysDestByPas")
    m.c<List<CarpoolLineEntity>> getJoinWaysByDest(
        @c("originUuid") String originUuid, @c("orderDemand") Integer orderDemand,
        @c("transferType") Integer transferType);

    @e
    @o("join/way/infoBySite")
    m.c<CarpoolInfoBySiteEntity> getJoinWayInfoBySite(
        @c("originUuid") String originUuid, @c("destUuid") String destUuid);

    /**
     * orderStatus is bound to key "typeModule".
     */
    @e
    @o("token/join/home/order")
    m.c<List<CarpoolOrderEntity>> getJoinHomeOrders(
        @c("typeModule") int orderStatus,
        @c("orderDemand") Integer orderDemand);

    /**
     * Same path as getJoinWayInfo; only the three extra fields tell the two calls apart.
     */
    @e
    @o("join/way/info")
    m.c<CarpoolWayEntity> updateJoinWayStatus(
        @c("wayUuid") String wayUuid, @c("typeModule") int typeModule, @c("joinStatus") int joinStatus,
        @c("actualFare") double actualFare);

    @e
    @o("join/way/info")
    m.c<CarpoolWayEntity> getJoinWayInfo(@c("wayUuid") String wayUuid);
}

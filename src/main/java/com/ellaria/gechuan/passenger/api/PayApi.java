package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.PrivateNumberEntity;

import l.p.c;
import l.p.e;
import l.p.o;

/**
 * Every call is keyed by orderUuid. Only queryPrivacyBinding also needs the passenger's mobile.
 */
public interface PayApi {
    @e
    @o("pay/callback")
    m.c<String> payCallback(
        @c("orderUuid") String orderUuid);

    @e
    @o("checkPay")
    m.c<String> checkPay(
        @c("orderUuid") String orderUuid);

    @e
    @o("privacyNum/queryBinding")
    m.c<PrivateNumberEntity> queryPrivacyBinding(
        @c("orderUuid") String orderUuid, @c("passengerMobile") String passengerMobile);

    @e
    @o("order/removePayCache")
    m.c<String> removePayCache(
        @c("orderUuid") String orderUuid);
}

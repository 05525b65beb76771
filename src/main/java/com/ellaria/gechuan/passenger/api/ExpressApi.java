package com.ellaria.gechuan.passenger.api;

import com.ellaria.gechuan.passenger.data.entity.CostEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.data.entity.WaitEntity;

import java.util.HashMap;
import java.util.List;

import l.p.c;
import l.p.d;
import l.p.e;
import l.p.o;

public interface ExpressApi {
    /**
     * The parameter is named billUuid but bound to key "fareRuleUuid"; in getRealTimeFare the same
     * name maps to "orderUuid".
     */
    @e
    @o("express/order/valuateRental")
    m.c<CostEntity> getRentalFare(
        @c("fareRuleUuid") String billUuid);

    @e
    @o("token/express/order/getRealTimeFare")
    m.c<WaitEntity> getRealTimeFare(
        @c("orderUuid") String billUuid);

    @e
    @o("express/order/listTypeTime")
    m.c<List<ResourcesEntity>> listTypeTimes(
        @c("adCode") String cityAdCode);

    /**
     * Values are Object, so one map can mix strings and numbers.
     */
    @e
    @o("express/order/valuation")
    m.c<CostEntity> getValuation(
        @d HashMap<String, Object> params);
}

package com.ellaria.gechuan.passenger.api;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.data.entity.CarPoolTagEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.FareEntity;

import java.util.List;

import l.p.a;
import l.p.o;

public interface ConfigApi {
    @o("getPrivacyPolicy")//协议
    m.c<String> getPrivacyPolicy(@a JSONObject params);

    @o("tag/list")//标签
    m.c<List<CarPoolTagEntity>> listCarPoolTags(@a JSONObject params);

    @o("token/crosstown/order/fareItems")//费用
    m.c<FareEntity> getFareItems(@a JSONObject params);

    /**
     * The "1" is fixed in the path, not taken from params.
     */
    @o("getConfig/1")//配置
    m.c<ConfigEntity> getConfig(@a JSONObject params);
}

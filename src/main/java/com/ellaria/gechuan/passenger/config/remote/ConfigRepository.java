/*
 * Wraps three injected API clients behind one class and hands back their rx.Observable results
 * unchanged, with no caching, retry or thread switching here. Each fetch method delegates to
 * exactly one client call, building a fastjson JSONObject body where the endpoint takes one.
 */
package com.ellaria.gechuan.passenger.config.remote;

import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.api.ConfigApi;
import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PayApi;
import com.ellaria.gechuan.passenger.data.entity.ConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.PrivateNumberEntity;

/**
 * 描述：配置信息获取
 */
public class ConfigRepository {

    private final PassengerApi configApi;
    private final PayApi numberApi;
    private final ConfigApi h5Api;

    public ConfigRepository(PassengerApi configApi,
                            PayApi numberApi,
                            ConfigApi h5Api) {
        this.configApi = configApi;
        this.numberApi = numberApi;
        this.h5Api=h5Api;
    }

    public  rx.Observable<ConfigEntity> fetchConfig(boolean allConfigs) {
        JSONObject param = new JSONObject();
        // The request body is an empty JSONObject, and the ConfigEntity stream comes straight from
        // h5Api.getConfig.
        return  h5Api.getConfig(param);
    }

    /**
     * 获取开通城市
     */
    public rx.Observable<String> fetchConfigString() {
        return configApi.listBusinessCities();
    }

    /**
     * 获取协议地址
     */
    public rx.Observable<String>  fetchIdentity(){
        JSONObject param = new JSONObject();
        // The policy request body carries only this one field.
        param.put("identity",1);
        return  h5Api.getPrivacyPolicy(param);
    }

    public  rx.Observable<PrivateNumberEntity>  fetchPrivateNumber(String time,String orderId){
        // Both arguments pass through in the same order, time first and then orderId.
        return  numberApi.queryPrivacyBinding(time,orderId);
    }

    public rx.Observable<String> fetchNumberDetail(String id){
        return  numberApi.payCallback(id);
    }

    public rx.Observable<String> fetchH5Content(String key){
        return  numberApi.removePayCache(key);
    }
}

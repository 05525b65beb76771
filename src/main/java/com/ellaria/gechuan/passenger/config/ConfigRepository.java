/*
 * Fronts configuration by pairing a local ConfigCache with a remote source of the same simple
 * name. loadConfig picks the path: a forced load fetches remotely and, for each emitted entity,
 * writes its parsed parts and the entity into the cache before subscribers see it, while an
 * unforced load reads the cache. The remaining methods each delegate one call, to the cache for
 * stored values and to the remote source for documents and numbers.
 */
package com.ellaria.gechuan.passenger.config;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.passenger.config.store.ConfigCache;
import com.ellaria.gechuan.passenger.data.entity.CommonValueEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.data.entity.H5ConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.LimitEntity;
import com.ellaria.gechuan.passenger.data.entity.PrivateNumberEntity;

public class ConfigRepository {
    private final ConfigCache configCache;
    private final com.ellaria.gechuan.passenger.config.remote.ConfigRepository remoteRepository;

    public ConfigRepository(ConfigCache configCache, com.ellaria.gechuan.passenger.config.remote.ConfigRepository remoteRepository) {
        this.configCache = configCache;
        this.remoteRepository = remoteRepository;
    }

    /**
     * Parses three JSON string fields into the common values, the risk-control limits and a list
     * of H5 configs, and saves the raw entity last; a parse failure throws out of doOnNext, which
     * becomes an onError, and the saves after it do not run.
     */
    private void saveConfig(ConfigEntity it) {

        configCache.saveCommon(JSON.parseObject(it.getCommonConfig(), CommonValueEntity.class));
        configCache.setLimitEntity(JSON.parseObject(it.getRiskControlConfig(), LimitEntity.class));
        configCache.saveH5Configs(JSON.parseArray(it.getH5UrlConfig(), H5ConfigEntity.class));
        configCache.saveConfig(it);

    }

    public rx.Observable<ConfigEntity> loadConfig(boolean reForce) {
        if (reForce) {
            // doOnNext runs before the value is passed downstream, so subscribers see the entity
            // only after the cache holds it.
            return remoteRepository.fetchConfig(true).doOnNext(it -> saveConfig(it));
        } else {
            // With reForce false, the remote source is never called and the cache is not
            // rewritten.
            return configCache.loadConfig(false);
        }
    }

    public String getConfigValue(String key) {
        return configCache.getAgreementText(key);
    }

    public ConfigValueEntity.HomeBean getHomeConfig() {
        return configCache.getHomeBean();
    }

    public rx.Observable<LimitEntity> getRiskControl() {
        return configCache.getLimitData();
    }

    public ConfigValueEntity.LoginBean getLoginConfig() {
        return configCache.getLoginBean();
    }

    public rx.Observable<String> getPrivacyPolicy() {
        return remoteRepository.fetchConfigString();
    }

    public rx.Observable<String> getServiceAgreement() {
        return remoteRepository.fetchIdentity();
    }

    public rx.Observable<PrivateNumberEntity> getPrivateNumber(String phone, String tail) {
        return remoteRepository.fetchPrivateNumber(phone, tail);
    }

    public boolean isFeatureEnabled(int type) {
        // Answers from the cache's isRealTimeBilling for the given type, with no remote call.
        return configCache.isRealTimeBilling(type);
    }

    public String getServiceTel() {
        return configCache.getServiceTel();
    }

    public rx.Observable<String> getH5Page(String key) {
        return remoteRepository.fetchNumberDetail(key);
    }

    public rx.Observable<String> getUserAgreement(String url) {
        return remoteRepository.fetchH5Content(url);
    }
}

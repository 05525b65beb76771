/*
 * Persists remote configuration into a PreferenceHelper and reads it back, also keeping the main
 * ConfigEntity and the LimitEntity in fields. saveConfig splits the passengerConfig JSON into
 * login, home, map origin, sidebar, pay and common sections under separate keys, which
 * getLoginBean, getHomeBean and isRealTimeBilling later read. saveH5Configs and getAgreementText
 * share a fixed set of seven text keys, and saveCommon writes the HTTPS, privacy-number and
 * service-phone values that getServiceTel reads. preferences must be injected before use, since
 * nearly every method reads or writes it.
 */
package com.ellaria.gechuan.passenger.config.store;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.passenger.data.entity.CommonValueEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.data.entity.H5ConfigEntity;
import com.ellaria.gechuan.passenger.data.entity.LimitEntity;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.util.List;

/**
 * 描述：配置缓存
 */
public class ConfigCache {

    /**
     * Package-private so that ConfigCacheMembersInjector in the same package can assign it; it
     * stays null until that injection runs.
     */
    PreferenceHelper preferences;
    private ConfigEntity configEntity;  // 主要配置项

    private LimitEntity  limitEntity;   // 限制配置

    /**
     * Reads "v2Config" from preferences on every call and overwrites the in-memory configEntity,
     * even when one was already held. rx.Observable.empty() is returned when nothing is stored.
     */
    public rx.Observable<ConfigEntity> loadConfig (boolean needUpdate) {
        configEntity = preferences.getObject("v2Config", ConfigEntity.class);
        if (null != configEntity) {
            return rx.Observable.just(configEntity);
        }
        return rx.Observable.empty();
    }

    public String getAgreementText(String key) {
        // Only the seven keys that saveH5Configs stores are recognised. Any other key, or a known
        // key that was never saved, yields an empty string. A null key throws
        // NullPointerException, as any switch on a String does.
        switch (key) {
            case "ruleExplain":
                return preferences.getString("ruleExplain", "");
            case "priceRules":
                return preferences.getString("priceRules", "");
            case "userAgreement":
                return preferences.getString("userAgreement", "");
            case "LegalProvisions":
                return preferences.getString("LegalProvisions", "");
            case "about":
                return preferences.getString("about", "");
            case "goodsAgreement":
                return preferences.getString("goodsAgreement", "");
            case "cancelRule":
                return preferences.getString("cancelRule", "");
            default:
                return "";
        }
    }
    public ConfigValueEntity.HomeBean getHomeBean(){
        return preferences.getObject("homeBean", ConfigValueEntity.HomeBean.class);
    }

    /**
     * The in-memory copy wins. Preferences are read only while limitEntity is null, and rx.Observable.empty() is
     * returned when neither source has a value.
     */
    public rx.Observable<LimitEntity> getLimitData() {
        if (null != limitEntity) {
            return rx.Observable.just(limitEntity);
        }

        limitEntity = preferences.getObject("LaunchActivity#CONFIG_LIMIT_DATA", LimitEntity.class);

        if (null != limitEntity) {
            return rx.Observable.just(limitEntity);
        }

        return rx.Observable.empty();
    }

    public ConfigValueEntity.LoginBean getLoginBean(){
        return preferences.getObject("loginBean",ConfigValueEntity.LoginBean.class);
    }

    /**
     * Scans every active business in the stored homeBean without stopping early, so if two entries
     * share bizType the later one decides; with no match the result is false. A homeBean saved by
     * saveConfig is needed first, because the result of getHomeBean is dereferenced directly.
     */
    public boolean isRealTimeBilling(int bizType){
        boolean isPlanTime = false;
        for(ConfigValueEntity.HomeBean.ActiveBizBean bizBean:getHomeBean().getActiveBiz()){
            if(bizBean.getBusinessType()==bizType){
                isPlanTime = bizBean.isRealTimeBilling();
            }
        }
        return isPlanTime;
    }

    public String getServiceTel(){
        return preferences.getString("serviceTel","");
    }

    public void saveCommon(CommonValueEntity commonValue) {
        // A null commonValue is still written, as false, false and an empty service number, so a
        // later getServiceTel returns "" rather than an older value.
        boolean https = commonValue != null && commonValue.isHttps();
        boolean privacyNumber = commonValue != null && commonValue.isPrivacyNumber();
        String serviceTel = commonValue == null ? "" : commonValue.getServiceTel();
        preferences.putBoolean("isHttps", https);
        preferences.putBoolean("isPrivacyNumber", privacyNumber);
        preferences.putString("serviceTel", serviceTel);
    }

    public void saveConfig(ConfigEntity v2Config) {
        // The in-memory copy is replaced before parsing, and the raw v2Config is stored alongside
        // its parsed parts so that loadConfig can restore it.
        configEntity = v2Config;
        // passengerConfig is a JSON string parsed by fastjson. The home section must be present,
        // because the map origin point is taken from it.
        ConfigValueEntity value = JSON.parseObject(v2Config.getPassengerConfig(), ConfigValueEntity.class);
        ConfigValueEntity.LoginBean loginBean = value.getLogin();
        ConfigValueEntity.HomeBean homeBean = value.getHome();
        ConfigValueEntity.HomeBean.MapOriginPointBean defaultLatLng = homeBean.getMapOriginPoint();
        ConfigValueEntity.SidebarBean sidebarConfig = value.getSidebar();
        ConfigValueEntity.PayBean payBean = value.getPay();
        // Each section gets its own preference key, so getLoginBean and getHomeBean can read one
        // section without reparsing the whole config.
        preferences.putObject("v2Config", v2Config);
        preferences.putObject("loginBean", loginBean);
        preferences.putObject("homeBean", homeBean);
        preferences.putObject("defaultLatLng", defaultLatLng);
        preferences.putObject("sidebarConfig", sidebarConfig);
        preferences.putObject("payBean", payBean);
        preferences.putObject("pax-common", value.getCommon());
    }

    public void saveH5Configs(List<H5ConfigEntity> list){
        for (int i = 0; i < list.size(); i++) {
            // Entries are written in list order, so a repeated key keeps its last value. Unknown
            // keys are ignored, and an empty list writes nothing.
            switch (list.get(i).getKey()) {
                case "ruleExplain":
                    preferences.putString("ruleExplain",list.get(i).getValue());
                    break;
                case "priceRules":
                    preferences.putString("priceRules",list.get(i).getValue());
                    break;
                case "userAgreement":
                    preferences.putString("userAgreement",list.get(i).getValue());
                    break;
                case "LegalProvisions":
                    preferences.putString("LegalProvisions",list.get(i).getValue());
                    break;
                case "about":
                    preferences.putString("about",list.get(i).getValue());
                    break;
                case "goodsAgreement":
                    preferences.putString("goodsAgreement",list.get(i).getValue());
                    break;
                case "cancelRule":
                    preferences.putString("cancelRule",list.get(i).getValue());
                    break;
                default:
                    break;
            }
        }
    }

    public void setLimitEntity(LimitEntity limitResultBean) {
        // Writing to both memory and preferences keeps getLimitData consistent: this instance
        // returns the value at once, and a fresh ConfigCache reloads it from the same key.
        this.limitEntity = limitResultBean;
        preferences.putObject("LaunchActivity#CONFIG_LIMIT_DATA", limitResultBean);
    }

}

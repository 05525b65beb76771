/*
 * Keeps process-wide SDK state in static fields: an in-memory token map and five device identifier
 * strings, all starting empty. The token methods, the identifier getters and the bulk setters
 * synchronize on the class, so toDeviceInfo copies all five values under one lock. isTokenFresh
 * works from a timestamp and a period read through ConfigReader, not from the token map. clearAll
 * puts everything back in its initial empty state.
 */
package com.alipay.apmobilesecuritysdk.token;

import android.content.Context;

import com.alipay.security.sdk.common.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public final class ApdidTokenStore {
	/**
     * 客户端缓存token
     */
    private static Map<String, String> tokenCache = new HashMap<String, String>();

    /**
     * 客户端apdid
     */
    private static String apdid = "";

    /**
     * 客户端utdid
     */
    private static String utdid = "";

    /**
     * 客户端imei
     */
    private static String imei = "";

    /**
     * 客户端imsi
     */
    private static String imsi = "";

    /**
     * 客户端mac
     */
    private static String mac = "";
	/**
	 * 获取token
	 */
	public synchronized static String getCachedToken(String tokenInfo) {
		String cacheKey = "apdidTokenCache" + tokenInfo;
		if (tokenCache.containsKey(cacheKey)){
			String cachedToken = tokenCache.get(cacheKey);
			// A missing key and a stored value that StringUtil.isNotEmpty rejects both end in the
			// same "" result.
			if(StringUtil.isNotEmpty(cachedToken)){
				return cachedToken;
			}
		}
		return "";
	}

	/**
     * 写入token到内存
     */
	public synchronized static void putCachedToken(String tokenInfo,
			String tokenValue) {
		String cacheKey = "apdidTokenCache" + tokenInfo;
		if (tokenCache.containsKey(cacheKey)){
			tokenCache.remove(cacheKey);
		}
		// Any earlier value for the same key is replaced by this one.
		tokenCache.put(cacheKey, tokenValue);
	}

	/**
	 * 空操作，不修改任何状态
	 */
	public synchronized static void reset() {
	}

	/**
	 * 判断token是否在一天内生成的
	 */
	public synchronized static boolean isTokenFresh(Context m, String token){
		// The default window is 86,400,000 ms (24 × 60 × 60 × 1000, small enough for int
		// arithmetic). A negative configured period, or any failure while reading it, keeps this
		// default.
		long durationMs = 24 * 60 * 60 * 1000;
		// 重新设置有效间隔时间
		try {
			long tmpDur = ConfigReader.getTokenValidPeriod(m);
			if (tmpDur >= 0){
				durationMs = tmpDur;
			}
		} catch (Throwable e) {
		}

		try{
			long fetchtokenTime = ConfigReader.getTokenTimestamp(m, token);
			// The absolute difference also accepts timestamps in the future. With a configured
			// period of 0 no token is ever fresh, because the difference can never be below 0. Any
			// failure is logged and reported as not fresh.
			boolean isFresh = Math.abs(System.currentTimeMillis() - fetchtokenTime) < durationMs;
			if (isFresh) {
				return true;
			}
		}catch (Throwable t){
			com.alipay.apmobilesecuritysdk.log.Logger.log(t);
		}
		return false;
	}


	public synchronized static String getApdid() {
		return apdid;
	}

	public static void setApdid(String apdid) {
		ApdidTokenStore.apdid = apdid;
	}

	public synchronized static String getUtdid() {
		return utdid;
	}

	public static void setUtdid(String utdid) {
		ApdidTokenStore.utdid = utdid;
	}

	public synchronized static String getImsi() {
		return imsi;
	}

	public static void setImsi(String imsi) {
		ApdidTokenStore.imsi = imsi;
	}

	public synchronized static String getMac() {
		return mac;
	}

	public static void setMac(String mac) {
		ApdidTokenStore.mac = mac;
	}


	public synchronized static String getImei() {
		return imei;
	}

	public static void setImei(String imei) {
		ApdidTokenStore.imei = imei;
	}

	public synchronized static DeviceInfo toDeviceInfo(){
		return new DeviceInfo(apdid, utdid, imei, imsi, mac);
	}

	public synchronized static void setDeviceInfo(SimpleDeviceInfo simpleDeviceInfo){
		// Only apdid, utdid and imei change here, and imsi and mac keep their earlier values; a
		// null argument leaves all five untouched.
		if(simpleDeviceInfo != null){
			apdid = simpleDeviceInfo.getApdid();
			utdid = simpleDeviceInfo.getUtdid();
			imei = simpleDeviceInfo.getImei();
		}
	}

	public synchronized static void setFullDeviceInfo(DeviceInfo deviceInfo){
		if(deviceInfo != null){
			apdid = deviceInfo.getApdid();
			utdid = deviceInfo.getUtdid();
			imsi = deviceInfo.getImsi();
			mac = deviceInfo.getMac();
			imei = deviceInfo.getImei();
		}
	}



	public synchronized static void clearAll(){
		tokenCache.clear();
		apdid = "";
		utdid = "";
		imsi = "";
		mac = "";
		imei = "";
	}


}

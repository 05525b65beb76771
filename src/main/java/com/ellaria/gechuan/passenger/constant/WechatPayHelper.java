/*
 * Starts a WeChat app payment from a WechatEntity through the WeChat Open SDK. getInstance must
 * run before pay. Each call stores the application context and builds and registers a fresh IWXAPI
 * from the app key resource, replacing the shared static one, and only the first call creates the
 * singleton. pay then checks that WeChat can take payments, and either sends the request or shows
 * a toast and posts SimpleMessage(3) on the default EventBus.
 */
package com.ellaria.gechuan.passenger.constant;

import android.content.Context;
import android.widget.Toast;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.event.SimpleMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WechatPayHelper {

    private static IWXAPI wxApi;
    private static WechatPayHelper instance;
    private static Context context;

    public static WechatPayHelper getInstance(Context context) {
        // The context is kept in a static field, so only the application context is stored, never
        // the caller's Activity.
        WechatPayHelper.context = context.getApplicationContext();
        String appId = context.getResources().getString(R.string.app_config_wechat_app_key);
        wxApi = WXAPIFactory.createWXAPI(WechatPayHelper.context, appId);
        wxApi.registerApp(appId);
        if (instance == null) {
            synchronized (WechatPayHelper.class) {
                if (instance == null) {
                    instance = new WechatPayHelper();
                }
            }
        }
        return instance;
    }

    public void pay(WechatEntity wechatInfo) {
        if (wechatInfo == null) {
            return;
        }
        // Payment needs WeChat installed and reporting an API level of at least
        // PAY_SUPPORTED_SDK_INT.
        boolean isPaySupported = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            Toast.makeText(context, "未安装微信，请先安装微信", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SimpleMessage(3));
            return;
        }
        // Each PayReq field is copied unchanged from the entity, with pkg going into packageValue.
        PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = wechatInfo.getAppid();
        req.partnerId = wechatInfo.getPartnerid();
        req.prepayId = wechatInfo.getPrepayid();
        req.packageValue = wechatInfo.getPkg();
        req.nonceStr = wechatInfo.getNoncestr();
        req.timeStamp = wechatInfo.getTimestamp();
        req.sign = wechatInfo.getSign();
        wxApi.sendReq(req);
    }
}

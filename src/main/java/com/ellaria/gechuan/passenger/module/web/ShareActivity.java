/*
 * Hosts a web page whose JavaScript can start social sharing through ShareSDK. onCreate loads the
 * URL the same way H5Activity does, registers this object as the "share" JavaScript interface and
 * copies page titles into the header. Each interface method parses the page's JSON into the four
 * link fields. share then builds platform-specific parameters and hands them to the platform, with
 * this activity as the result listener. Success and cancel show toasts directly, while errors are
 * turned into text and shown through handler2.
 */
package com.ellaria.gechuan.passenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BaseWebActivity;
import com.ellaria.gechuan.passenger.data.entity.ShareEntity;
import com.ellaria.gechuan.utils.ToastUtils;
import com.ellaria.gechuan.view.HeadView;

import java.util.HashMap;

public class ShareActivity extends BaseWebActivity implements PlatformActionListener {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    public static void start(Context context,String url){
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    /**
     * These four fields are the state passed from parseShareEntity to share. They persist between
     * calls, so a later share whose JSON parses to null reuses the previous values.
     */
    private String linkTitle;
    private String linkContent;
    private String linkUrl;
    private String linkImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        BaseWebActivity.url = getIntent().getStringExtra("url");
        common.util.log.Logger.error(url);
        initWebView();
        loadPendingContent();
        // Registered under the name "share", so page script can call the @JavascriptInterface
        // methods below, such as wechat(json), on that object.
        webView.addJavascriptInterface(this, "share");
        setTitleListener(title -> showTitle(title));
    }

    /**
     * Decodes the drawable and writes it out through BitmapHelper, returning the saved path. Any
     * Throwable leaves result null, so callers can receive a null path.
     */
    private static String saveResourceBitmap(Context context,int resId) {
        Bitmap bitmap= BitmapFactory.decodeResource(context.getResources(), resId);
        Object result = null;
        try {
            result = BitmapHelper.saveBitmap(context, bitmap);
        } catch (Throwable t) {
            // 保存失败时返回 null
        }
        return (String) result;
    }

    /**
     * Builds the parameters per platform. QZone gets no title, but gets the link as title URL and
     * the app name as site. Wechat, WechatMoments and Facebook get the link URL and share type 4.
     * QQ gets the link as title URL. The text is set for every platform.
     */
    private void share(String platform){
        MobSDK.init(this);
        Platform.ShareParams sp = new Platform.ShareParams();
        if(!platform.equals(QZone.NAME)) {
            sp.setTitle(this.linkTitle);
        }
        sp.setText(this.linkContent);
        if(platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME) || platform.equals(Facebook.NAME)) {
            sp.setUrl(this.linkUrl);
            sp.setShareType(4);
        }
        if(platform.equals(QQ.NAME) || platform.equals(QZone.NAME)){
            sp.setTitleUrl(this.linkUrl);
        }
        if(platform.equals(QZone.NAME)){
            sp.setSite(getResources().getString(R.string.app_name));
        }

        // When the page supplies no image URL, the bundled logo is saved to a local file and
        // shared by path instead.
        if(TextUtils.isEmpty(this.linkImg)){
            String path = saveResourceBitmap(this,R.drawable.home_icon_logo);
            sp.setImagePath(path);
        }else {
            sp.setImageUrl(this.linkImg);
        }
        Platform pl = ShareSDK.getPlatform(platform);
        pl.setPlatformActionListener(this);
        pl.share(sp);
    }

    private void showTitle(String title){
        mHeadView.setTitle(title);
    }

    private void parseShareEntity(String entityJson){
        ShareEntity entity = JSON.parseObject(entityJson,ShareEntity.class);
        // A null parse result returns early, leaving the link fields from the previous share
        // untouched.
        if(entity == null){
            return;
        }
        this.linkTitle = entity.getLinkTitle();
        this.linkContent = entity.getLinkContent();
        this.linkUrl = entity.getLinkUrl();
        this.linkImg = entity.getLinkImg();
    }

    /**
     * Shares to WechatMoments; qq, spaceQ and wechat follow the same parse-then-share order for
     * QQ, QZone and Wechat.
     */
    @JavascriptInterface
    public void friends(String entityJson) {
        parseShareEntity(entityJson);
        share(WechatMoments.NAME);
    }

    @JavascriptInterface
    public void qq(String entityJson){
        parseShareEntity(entityJson);
        share(QQ.NAME);
    }

    @JavascriptInterface
    public void spaceQ(String entityJson){
        parseShareEntity(entityJson);
        share(QZone.NAME);
    }

    @JavascriptInterface
    public void wechat(String entityJson){
        parseShareEntity(entityJson);
        share(Wechat.NAME);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.getInstance().show( "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Chooses the message by the exception's simple class name: the three Wechat names give
        // the WeChat-not-installed text, the QQ name gives the QQ-not-installed text, and anything
        // else gives a generic failure.
        String expName = throwable.getClass().getSimpleName();
        Message msg = new Message();
        if ("WechatClientNotExistException".equals(expName)
                || "WechatTimelineNotSupportedException".equals(expName)
                || "WechatFavoriteNotSupportedException".equals(expName)) {
            msg.obj = "没有安装微信";
        } else if ("QQClientNotExistException".equals(expName)) {
            msg.obj = "没有安装QQ";
        } else {
            msg.obj = "分享失败";
        }
        handler2.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.getInstance().show( "分享取消");
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it runs
     * on that thread's looper; onError hands its text here to be shown as a toast.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String data = (String) msg.obj;
            ToastUtils.getInstance().show(data);
        }
    };
}

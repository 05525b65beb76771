/*
 * Shows a bottom sheet that shares text, a link and an image to WeChat, WeChat Moments, QQ, QZone
 * or Facebook through ShareSDK, or opens the SMS app. The required order is build, then
 * setShareContent, then show. A tap on a row leads onClick to shareTo, which fills ShareParams
 * according to the platform and starts the share with this object as its PlatformActionListener.
 * Cancel and success show a toast right away. Errors are turned into text and posted through a
 * Handler.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.utils.ToastUtils;

import java.util.HashMap;

/**
 * a dialog use to share app to social media.
 */
public class ShareDialog implements View.OnClickListener, PlatformActionListener {
    private final Context context;
    /**
     * Read in build so the sheet's minimum width is the full display width.
     */
    private final Display display;
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout circleLayout;
    private LinearLayout messageLayout;
    private LinearLayout spaceLayout;
    private String shareText;
    private String shareUrl;
    private String shareTitle;
    private String shareImageUrl;

    public ShareDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * save a resource image to file and return the file path
     */
    private static String saveResourceToFile(Context context, int resId) {
        // Returns the path of a saved copy of the drawable, or null if saving throws.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        try {
            return BitmapHelper.saveBitmap(context, bitmap);
        } catch (Throwable e) {
        }
        return null;
    }

    private void shareTo(String platform) {
        // The SDK is initialised on every share, so it is ready before getPlatform is called.
        MobSDK.init(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        // QZone gets no title here. QQ and QZone take the link as a title URL, while WeChat,
        // Moments and Facebook take it as a webpage share.
        if (!platform.equals(QZone.NAME)) {
            sp.setTitle(shareTitle);
        }
        sp.setText(shareText);
        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME) || platform.equals(Facebook.NAME)) {
            sp.setUrl(shareUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        if (platform.equals(QQ.NAME) || platform.equals(QZone.NAME)) {
            sp.setTitleUrl(shareUrl);
        }
        if (platform.equals(QZone.NAME)) {
            sp.setSite(context.getResources().getString(R.string.app_name));
        }
        // Without an image URL, the app logo is saved to a file and passed as a local path. That
        // path is null if saving failed.
        if (TextUtils.isEmpty(shareImageUrl)) {
            String finalPath = saveResourceToFile(context, R.drawable.home_icon_logo);
            sp.setImagePath(finalPath);
        } else {
            sp.setImageUrl(shareImageUrl);
        }

        Platform platformInstance = ShareSDK.getPlatform(platform);
        // Callbacks for this share go to onCancel, onComplete or onError of this dialog.
        platformInstance.setPlatformActionListener(this);
        platformInstance.share(sp);
    }

    /**
     * Creates the dialog, pins it to the bottom-left corner at offset 0,0 and registers this
     * object as the click listener for every row and for cancel. It must run before
     * setShareContent and show, which use the views and the dialog created here.
     */
    public ShareDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.menu_invite, null);
        view.setMinimumWidth(display.getWidth());
        dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM); // 靠左，贴底
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

        // wechat
        LinearLayout wechatLayout = (LinearLayout) dialog.findViewById(R.id.ll_wechat);
        wechatLayout.setOnClickListener(this);
        // circle
        circleLayout = (LinearLayout) dialog.findViewById(R.id.ll_circle);
        circleLayout.setOnClickListener(this);
        // qq
        LinearLayout qqLayout = (LinearLayout) dialog.findViewById(R.id.ll_qq);
        qqLayout.setOnClickListener(this);
        // space
        spaceLayout = (LinearLayout) dialog.findViewById(R.id.ll_space);
        spaceLayout.setOnClickListener(this);
        // sms
        messageLayout = (LinearLayout) dialog.findViewById(R.id.ll_message);
        messageLayout.setOnClickListener(this);
        TextView cancelTextView = (TextView) dialog.findViewById(R.id.tv_cancel);
        cancelTextView.setOnClickListener(this);
        // facebook
        LinearLayout facebookLayout = (LinearLayout) dialog.findViewById(R.id.ll_facebook);
        facebookLayout.setOnClickListener(this);

        titleView = (TextView) dialog.findViewById(R.id.tv_title);

        return this;
    }

    /**
     * set the message share content, media content
     */
    public ShareDialog setShareContent(boolean showMessageOnly, String title, String text, String url, String imageUrl) {
        // The row visibility is fixed: SMS and QZone are hidden and Moments is shown. The texts
        // are only stored here and are read at share time.
        messageLayout.setVisibility(View.GONE);
        circleLayout.setVisibility(View.VISIBLE);
        spaceLayout.setVisibility(View.GONE);
        this.shareTitle = title;
        this.shareText = text;
        this.shareUrl = url;
        this.shareImageUrl = imageUrl;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every platform row starts its share and dismisses the sheet. The SMS row opens the
        // messaging app with the text and the URL joined by a space, and leaves the sheet open.
        switch (v.getId()) {
            case R.id.ll_wechat:
                shareTo(Wechat.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_circle:
                shareTo(WechatMoments.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_qq:
                shareTo(QQ.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_space:
                shareTo(QZone.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_facebook:
                shareTo(Facebook.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_message: {
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent(
                        android.content.Intent.ACTION_VIEW, smsToUri);
                intent.setType("vnd.android-dir/mms-sms");
                String message = shareText + " " + shareUrl;
                intent.putExtra("sms_body", message);
                context.startActivity(intent);
                break;
            }

            case R.id.tv_cancel:
                dialog.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.getInstance().show("分享取消");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        ToastUtils.getInstance().show("分享成功");
    }

    /**
     * Created with no Looper argument, so it delivers messages on the thread that constructed the
     * dialog, and the error toast is shown there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            String str = (String) msg.obj;
            ToastUtils.getInstance().show(str);
        }
    };

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Errors are told apart by simple class name. Only missing or unsupported WeChat and
        // missing QQ get their own text. Any other error sends a generic failure text.
        String msg = throwable.getClass().getSimpleName();
        Message message = new Message();
        if ("WechatClientNotExistException".equals(msg) || "WechatTimelineNotSupportedException".equals(msg)
                || "WechatFavoriteNotSupportedException".equals(msg)) {
            String str = "没有安装微信";
            message.obj = str;
        } else if ("QQClientNotExistException".equals(msg)) {
            String str = "没有安装QQ";
            message.obj = str;
        } else {
            message.obj = "分享失败";
        }

        // Only the text travels in obj. handleMessage casts it back to a String and shows it as a
        // toast.
        handler.sendMessage(message);
    }
}

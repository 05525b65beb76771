/*
 * Shows one launch ad passed in the intent with a countdown skip button, then moves to the main
 * screen. A one-second interval counts 3, 2, 1, 0, and its completion opens MainActivity. Tapping
 * the count skips at once. Tapping the image cancels the countdown, calls getMessageDetail with
 * the ad's uuid, and opens the link in H5Activity. The adClicked flag makes onResume go to the
 * main screen when the user returns from the web page, and back presses are ignored.
 */
package com.ellaria.gechuan.passenger.module.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class LaunchAdActivity extends PortraitActivity {
    /**
     * Starting value of the countdown in seconds, and also the count of one-second steps before it
     * completes.
     */
    private static final int COUNT_DOWN_TIME = 3;

    PreferenceHelper preferences;

    NoticeRepository adRepository;

    @BindView(R.id.iv_launch_ad)
    ImageView mIvLaunchAd;
    @BindView(R.id.tv_launch_count)
    TextView mTvLaunchCount;

    /**
     * 倒计时订阅
     */
    private Subscription countdown;
    private AdFixedVO adData;
    private boolean adClicked = false; // 广告是否已点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launchad);
        ButterKnife.bind(this);
        Application.getAppComponent().injectLaunchAdActivity(this);
        // A missing extra yields null, and showAd then returns early with no countdown. In that
        // case the count button is the only way forward, because the image tap needs adData and
        // back is ignored.
        AdFixedVO advo = (AdFixedVO) getIntent().getSerializableExtra("LAUNCH#AD");
        showAd(advo);
    }

    @OnClick({R.id.iv_launch_ad, R.id.tv_launch_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击广告
            case R.id.iv_launch_ad:
                // An ad without a link does nothing on tap, and its countdown keeps running.
                if (adData != null && !TextUtils.isEmpty(adData.getLink())) {
                    adClicked = true;
                    // Cancelling here keeps the countdown's completion from opening MainActivity
                    // while the web page is shown.
                    cancelCountdown();
                    adRepository.getMessageDetail(adData.getUuid())
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(r -> {
                                //忽略此处的输出
                            }, common.util.log.Logger::error);
                    H5Activity.startWithTitle(this, AgreementType.ACTIVITY_CENTER, adData.getLink(), adData.getTitle());
                }
                break;
            // 点击tv_count倒计时
            case R.id.tv_launch_count:
                cancelCountdown();
                MainActivity.start(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 监听广告点击情况
        if (adClicked) {
            MainActivity.start(this);
            finish();
        }
    }

    /**
     * 屏蔽物理按键
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 从上一个界面进到本界面调用
     */
    public static void start(Context context, AdFixedVO advo) {
        Intent intent = new Intent(context, LaunchAdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LAUNCH#AD", advo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 结束倒计时
     */
    private void cancelCountdown() {
        // Handles a countdown that never started, such as after showAd returned early, or one that
        // already completed.
        if (countdown != null && !countdown.isUnsubscribed()) {
            this.countdown.unsubscribe();
        }
    }

    /**
     * 展示广告位，倒计时
     */
    private void showAd(AdFixedVO advo) {
        if (advo == null) {
            return;
        }
        this.adData = advo;

        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.with(this);
        imageLoader.loadUrl(advo.getImg());
        imageLoader.into(mIvLaunchAd);
        common.util.log.Logger.error(JSON.toJSONString(advo));
        // interval emits 0 at once, then 1, 2 and 3 one second apart. map turns these into 3, 2,
        // 1, 0, and take(4) completes after the 0, so navigateToMain runs about three seconds
        // after the ad appears. The Subscription is kept so cancelCountdown can stop it.
        this.countdown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .map(aps -> COUNT_DOWN_TIME - aps.intValue())
                .take(COUNT_DOWN_TIME + 1)
                .subscribe(this::showCountdown, common.util.log.Logger::error, this::navigateToMain);
    }

    private void showCountdown(Integer timer) {
        mTvLaunchCount.setText(timer + "s 跳过");
    }

    private void navigateToMain() {
        MainActivity.start(this);
        finish();
    }
}

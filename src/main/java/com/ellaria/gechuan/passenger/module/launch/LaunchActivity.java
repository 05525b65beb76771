/*
 * Drives the startup screen: it shows a splash image, asks for privacy consent on first run,
 * checks the device for root or emulator, requests permissions and then routes to the guide, an ad
 * screen or the main screen. Consent is kept in the "firstPrivacy" preference, so the dialog
 * appears only while that flag is still true; agreeing clears it and calls routeNextScreen. Once
 * permissions are granted, startup data is fetched and a two-second timer picks the next screen.
 * Background requests run on io and deliver on the main thread, and their failures only reach the
 * logger.
 */
package com.ellaria.gechuan.passenger.module.launch;

import android.Manifest;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.data.entity.BusinessEntity;
import com.ellaria.gechuan.passenger.module.guide.GuideActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.passenger.service.socket.SocketService;
import com.ellaria.gechuan.passenger.view.dialog.PrivacyDialog;
import com.ellaria.gechuan.utils.DeviceSecurityChecker;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;
import com.ellaria.gechuan.view.dialog.BaseDialog;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.config.ConfigRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import rx.Observable;

public class LaunchActivity extends PortraitActivity {

    /**
     * Dependencies filled by LaunchActivity_MembersInjector during onCreate; they stay null until
     * injectLaunchActivity runs.
     */
    PreferenceHelper preferences;
    HomePresenter userRepository;
    FlightModel adRepository;
    ConfigRepository configRepository;

    @BindView(R.id.launch_bg)
    ImageView mLaunchBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        // Injection has to happen before checkFirstPrivacy, which reads preferences straight away.
        Application.getAppComponent().injectLaunchActivity(this);
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.with(this);
        imageLoader.loadResource(R.drawable.splash);
        imageLoader.into(mLaunchBg);

        checkFirstPrivacy();
    }

    private void onPermissionsGranted() {
        fetchStartupData();
        // The 2000 ms timer sets a fixed splash duration; it does not wait for the requests
        // started in fetchStartupData to finish.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(aps -> onSplashTimeout(aps), common.util.log.Logger::error);
    }

    private void onSplashTimeout(Long aps) {
        // The flag defaults to true, so a device with no stored value goes to GuideActivity. The
        // ad lookup runs only when the flag has been stored as false.
        if (preferences.getBoolean("LaunchActivity#FIRST_OPEN_APP", true)) {
            GuideActivity.start(this);
            this.finish();
        } else {
            // LaunchListFunc flattens the ad list, each entry is converted with
            // AdFixedVO.createFrom, and the results are collected into one list. Success goes to
            // openAdOrMain. Any error in the chain goes to navigateToMain, so a failed ad load
            // still reaches the main screen.
            adRepository.loadAds(userRepository.getRemark(), null,5)
                    .flatMapIterable(LaunchListFunc.INSTANCE)
                    .map(AdFixedVO::createFrom)
                    .toList()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::openAdOrMain, this::navigateToMain);
        }
    }

    /**
     * 检查是否是第一次打开，显示隐私协议
     */
    private void checkFirstPrivacy() {
        //是否第一次打开app
        if (preferences.getBoolean("firstPrivacy", true)) {
            //弹出首次显示服务协议
            ConfirmDialog dialog = new PrivacyDialog(this, this::onPrivacyChoice);
            // Agreeing stores consent and continues. Refusing only dismisses and finishes, so the
            // flag stays true and the dialog returns on the next launch.
            dialog.setPositiveButton("同意", this::onPrivacyAgreed);
            dialog.setNegativeButton("暂不使用", this::onPrivacyRefused);
            dialog.show();
        } else {
            //检测是否root或在模拟器
            routeNextScreen();
        }
    }

    /**
     * 隐私协议选择
     * 1: 用户协议
     * 2：隐私政策
     */
    private Unit onPrivacyChoice(Integer customerType) {
        // Any value other than 1 opens the privacy policy; for example, 2 maps to PRIVACY_POLICY.
        // Returns null to satisfy the Unit return type of the dialog callback.
        fetchAgreement(customerType == 1 ? AgreementType.USER_AGREEMENT : AgreementType.PRIVACY_POLICY);
        return null;
    }

    /**
     * 隐私协议-同意
     */
    private void onPrivacyAgreed(ConfirmDialog dialog) {
        dialog.dismiss();
        // Storing false here is what stops checkFirstPrivacy from showing the dialog again.
        preferences.put("firstPrivacy", false);
        routeNextScreen();
    }

    /**
     * 隐私协议-拒绝
     */
    private void onPrivacyRefused(ConfirmDialog dialog) {
        dialog.dismiss();
        LaunchActivity.this.finish();
    }

    /**
     * 检测是否在模拟器或者root
     */
    private void routeNextScreen() {
        //判断是否已经root
        if (DeviceSecurityChecker.isRooted()) {
            // Root is checked first, so a rooted emulator sees the root warning, which the user
            // may override. An emulator alone is refused. Otherwise permissions are requested
            // directly. SocketService.start runs after every branch, while any warning dialog is
            // still open.
            showRootWarning();
        } else if (DeviceSecurityChecker.isEmulator(this)) {
            //检测是否在模拟器里面
            showEmulatorWarning();
        } else {
            //权限申请
            requestPermissions();
        }
        //连接socket服务
        SocketService.start(this);
    }

    /**
     * The same agreement response carries both URLs, and openAgreement picks one by type. The
     * request runs on io, and the page opens on the main thread.
     */
    private void fetchAgreement(AgreementType agreementType) {
        configRepository.getServiceAgreement()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((String result) -> {
                    openAgreement(agreementType, result);
                }, common.util.log.Logger::error);
    }

    /**
     * Both requests are independent of navigation. Their results only reach preferences or
     * common.util.log.Logger.error, never the screen flow.
     */
    private void fetchStartupData() {
        // The privacy policy response is parsed as a BusinessEntity list and cached by
        // cacheOpenCityList. observeOn comes before subscribeOn here, but the result still arrives
        // on the main thread, because subscribeOn only sets where the source runs.
        configRepository.getPrivacyPolicy()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::cacheOpenCityList, common.util.log.Logger::error);
        // The loadConfig(true) result is only serialized to JSON and written to the error log.
        configRepository.loadConfig(true)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    common.util.log.Logger.error(JSON.toJSONString(p));
                }, common.util.log.Logger::error);

    }

    private void cacheOpenCityList(String jsonArray) {
        // putObject stores the parsed list under LaunchActivity#OPEN_CITY_LIST, not the raw JSON
        // string.
        List<BusinessEntity> list = JSON.parseArray(jsonArray, BusinessEntity.class);
        preferences.putObject("LaunchActivity#OPEN_CITY_LIST", list);
    }

    /**
     * 跳转广告页或主页
     */
    private void openAdOrMain(List<AdFixedVO> list) {
        // Only the first ad is shown, and an empty list skips the ad screen. Either way finish()
        // closes the launch screen.
        if (list.isEmpty()) {
            MainActivity.start(this);
        } else {
            LaunchAdActivity.start(this, list.get(0));
        }
        finish();
    }

    /**
     * Error handler for the ad chain: the throwable is ignored and the user goes on to the main
     * screen.
     */
    private void navigateToMain(Throwable throwable) {
        MainActivity.start(this);
        this.finish();
    }

    /**
     * 模拟器检测，禁止使用app
     */
    private void showEmulatorWarning() {
        // The dialog's only button finishes the activity, so an emulator cannot get past this
        // point by confirming.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.init();
        dialog.setTitle("警示");
        dialog.setMessage("检测到您的系统是模拟器，无法运行该应用");
        dialog.setPositiveButton("好的", this::onEmulatorConfirm);
        dialog.show();
    }

    private void onEmulatorConfirm(ConfirmDialog dialog) {
        this.finish();
        dialog.dismiss();
    }

    /**
     * root 环境提示
     */
    private void showRootWarning() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.init();
        dialog.setTitle("警示");
        dialog.setMessage("您所使用手机系统已ROOT！存在数据泄露风险。请确认是否在该环境下运行APP？");
        // Cancel finishes the activity. Confirm continues to the same permission request that
        // other devices get.
        dialog.setNegativeButton(getString(R.string.cancel), this::onRootCancel);
        dialog.setPositiveButton(getString(R.string.confirm), this::onRootConfirm);
        dialog.show();
    }

    private void onRootConfirm(ConfirmDialog dialog) {
        requestPermissions();
        dialog.dismiss();
    }

    private void onRootCancel(ConfirmDialog dialog) {
        this.finish();
        dialog.dismiss();
    }

    @Override
    protected void onPermissionsDenied(String[] needPermissions) {
        super.onPermissionsDenied(needPermissions);
        // finish is tied to the dismiss listener rather than to the confirm button, so closing the
        // dialog in any way ends the activity.
        BaseDialog baseDialog = new BaseDialog(this, BaseDialog.Type.ERROR_TYPE);
        baseDialog.setContentText("获取权限失败，退出应用？");
        baseDialog.setConfirmText("确定");
        baseDialog.setOnDismissListener(dialog -> finish());
        baseDialog.show();
    }

    /**
     * 开启ACCESS_FINE_LOCATION权限
     * 开启ACCESS_COARSE_LOCATION权限
     * 开启ACCESS_LOCATION_EXTRA_COMMANDS权限
     * 开启WRITE_EXTERNAL_STORAGE权限
     * 开启READ_PHONE_STATE权限
     */
    private void requestPermissions() {
        // onPermissionsGranted is passed as the callback, and it starts the data fetch and the
        // splash timer. base_permission_needed supplies the explanatory text.
        checkPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE},
                this::onPermissionsGranted, R.string.base_permission_needed);
    }

    private void openAgreement(AgreementType type, String data) {
        // Both URLs come from the same JSON object; the type only selects the key,
        // serviceAgreementUrl or privacyPolicyUrl.
        JSONObject json = JSON.parseObject(data);
        if (type == AgreementType.USER_AGREEMENT) {
            H5Activity.start(this, AgreementType.USER_AGREEMENT, json.getString("serviceAgreementUrl"));
        } else {
            H5Activity.start(this, AgreementType.PRIVACY_POLICY, json.getString("privacyPolicyUrl"));
        }
    }
}

/*
 * Hosts the passenger home screen: a drawer, map, controls and menu fragments, and a swappable
 * service-module fragment looked up through ARouter. Each resume checks coarse location
 * permission. Without it, a settings dialog appears; with it and an empty destination, the server
 * is asked for an unfinished order and a dialog offers to resume it. EventBus messages open the
 * drawer, switch modules, close the screen, or show ban and route-warning dialogs.
 * onActivityResult handles image results for three request codes. currentDialog holds one order
 * dialog at a time, and each show method dismisses the previous one first.
 */
package com.ellaria.gechuan.passenger.module.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.HomeOrderEntity;
import com.ellaria.gechuan.passenger.event.ExtendedMessage;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.event.ValueMessage;
import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.home.controls.HomeControlsFragment;
import com.ellaria.gechuan.passenger.module.home.menu.MenuFragment;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.map.MapFragment;
import com.ellaria.gechuan.passenger.service.socket.SocketData;
import com.ellaria.gechuan.passenger.service.socket.SocketService;
import com.ellaria.gechuan.passenger.view.dialog.ImageFileUtils;
import com.ellaria.gechuan.utils.BitmapUtils;
import com.ellaria.gechuan.utils.RxSchedulers;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends PortraitActivity {

    @BindView(R.id.dl_main)
    DrawerLayout mDlMain;

    /**
     * These are also filled by onAttachFragment, which lets onCreate's null checks see fragments
     * already restored by super.onCreate and avoid adding them twice.
     */
    private MapFragment mapFragment;
    private MenuFragment menuFragment;
    private HomeControlsFragment homeControlsFragment;

    /**
     * Package-private so MainActivity_MembersInjector can assign them; all are used only after
     * injection in onCreate.
     */
    HomePresenter homeManager;
    OrderRepositoryImpl orderApi;
    PassengerRepositoryImpl loginManager;
    AddressRepository sessionManager;
    ConfigRepository configStore;

    /**
     * The single order-resume dialog; each show method dismisses it before replacing it, and
     * onDestroy dismisses it.
     */
    private ConfirmDialog currentDialog;


    /**
     * The context must be an Activity because of the cast; passing 0 for both animations makes the
     * switch unanimated.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
        ((Activity) context).overridePendingTransition(0, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Application.getAppComponent().injectMainActivity(this);


        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mapFragment);
        }

        if (homeControlsFragment == null) {
            homeControlsFragment = HomeControlsFragment.newInstance();
            addFragment(R.id.fl_controls_container, homeControlsFragment);
        }

        if (menuFragment == null) {
            menuFragment = MenuFragment.newInstance();
            addFragment(R.id.fl_menu_container, menuFragment);
        }


        // Registered here and unregistered in onDestroy, so both @Subscribe methods receive events
        // for this activity's whole life.
        EventBus.getDefault().register(this);
        SocketService.start(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }

    private ConfirmDialog locationDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Only coarse location is checked. Because onResume runs again after returning from
        // settings, the check repeats then. Without permission, any earlier location dialog is
        // dismissed and replaced. Its negative callback does nothing, and setCancelable(false)
        // stops it being cancelled from outside the dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (sessionManager.isDestinationEmpty()) {
                queryCurrentOrder();
            }
        } else {
            if (locationDialog != null) {
                locationDialog.dismiss();
            }
            locationDialog = new ConfirmDialog(this);
            locationDialog.create();
            locationDialog.setTitle(getString(R.string.location_close));
            locationDialog.setMessage(getString(R.string.location_close_content));
            locationDialog.setPositiveButton(getString(R.string.menu_setting), this::openAppSettings);
            locationDialog.setNegativeButton("", d -> {
            });
            locationDialog.show();
            locationDialog.setCancelable(false);
        }
    }

    /**
     * Dismisses the dialog, then opens the system details page for this app's own package in a new
     * task.
     */
    private void openAppSettings(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 查询当前服务流程类型, 如果有流程正在进行则恢复流程
     */
    private void queryCurrentOrder() {
        // In CONFIRM or WAITING a flow is already on screen, so no lookup is made and any resume
        // dialog is dropped.
        if (homeManager.getState() == HomeState.CONFIRM
                || homeManager.getState() == HomeState.WAITING) {
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            return;
        }

        // The result is handled on the main thread; errors are only logged.
        orderApi.fetchHomeOrder()
                .compose(RxSchedulers.mainThread())
                .subscribe(this::handleOrderStatus, common.util.log.Logger::error);
    }

    /**
     * A null result or status 0 means nothing to resume and clears any dialog. Statuses 1 to 5 are
     * all ignored while the current service type is CARPOOL. Status 1 gets the waiting dialog with
     * the raw type code, statuses 2 to 4 share showOrderDialog with different texts, and status 5
     * gets the timeout dialog. Any other status leaves the current dialog as it is. Example:
     * status 3 in a non-carpool module shows dialog_title_has_paying_order with a continue_pay
     * button.
     */
    private void handleOrderStatus(HomeOrderEntity orderEntity) {
        if (orderEntity == null || orderEntity.getStatus() == 0) {
            if (currentDialog != null)
                currentDialog.dismiss();
            return;
        }
        String tips = "";
        int confirmResId = 0;
        switch (orderEntity.getStatus()) {
            case 1:
                // 流程1 - 等待
                if (homeManager.getServiceType() == ServiceType.CARPOOL) return;
                showWaitingDialog(orderEntity.getOrderUuid(), orderEntity.getTypeModule());
                break;
            case 2:
                //流程2 - 进行中
                if (homeManager.getServiceType() == ServiceType.CARPOOL) return;
                tips = getString(R.string.dialog_title_has_ongoing_order);
                confirmResId = R.string.enter_trip;
                showOrderDialog(tips,
                        getString(confirmResId),
                        orderEntity.getOrderUuid(),
                        ServiceType.fromCode(orderEntity.getTypeModule()));
                break;
            case 3:
                //流程3 - 待支付
                if (homeManager.getServiceType() == ServiceType.CARPOOL) return;
                tips = getString(R.string.dialog_title_has_paying_order);
                confirmResId = R.string.continue_pay;
                showOrderDialog(tips,
                        getString(confirmResId),
                        orderEntity.getOrderUuid(),
                        ServiceType.fromCode(orderEntity.getTypeModule()));
                break;
            case 4:
                //流程4 - 预约
                if (homeManager.getServiceType() == ServiceType.CARPOOL) return;
                tips = getString(R.string.dialog_title_has_booking_order);
                confirmResId = R.string.continue_trip;
                showOrderDialog(tips,
                        getString(confirmResId),
                        orderEntity.getOrderUuid(),
                        ServiceType.fromCode(orderEntity.getTypeModule()));
                break;
            case 5:
                //流程5 - 超时未评价
                if (homeManager.getServiceType() == ServiceType.CARPOOL) return;
                showTimeoutDialog(orderEntity.getOrderUuid(),
                        ServiceType.fromCode(orderEntity.getTypeModule()));
                break;
        }
    }

    /**
     * The positive button opens the order detail for the given service type; the negative button
     * only dismisses.
     */
    private void showOrderDialog(String tips,
                                 String confirmStr,
                                 String orderUuid,
                                 ServiceType serviceType) {
        if (currentDialog != null)
            currentDialog.dismiss();
        currentDialog = new ConfirmDialog(this);
        currentDialog.create();
        currentDialog.setMessage(tips);
        currentDialog.setPositiveButton(confirmStr,
                confirmDialog -> openOngoingOrderDetail(serviceType, orderUuid, confirmDialog));
        currentDialog.setNegativeButton(getString(R.string.continue_know), ConfirmDialog::dismiss);
        currentDialog.show();
    }

    /**
     * Only a positive button is set, which opens the order detail.
     */
    private void showTimeoutDialog(String orderUuid, ServiceType type) {
        if (currentDialog != null)
            currentDialog.dismiss();
        currentDialog = new ConfirmDialog(this);
        currentDialog.create();
        currentDialog.setMessage(getString(R.string.dialog_title_has_timeout_order));
        currentDialog.setPositiveButton(getString(R.string.continue_trip),
                confirmDialog -> openTimeoutOrderDetail(type, orderUuid, confirmDialog));
        currentDialog.show();

    }

    /**
     * Keeps the raw type code; it is turned into a ServiceType only when the user confirms.
     */
    private void showWaitingDialog(String orderUuid, int typeCode) {

        if (currentDialog != null)
            currentDialog.dismiss();

        currentDialog = new ConfirmDialog(this);
        currentDialog.create();
        currentDialog.setMessage(getString(R.string.dialog_title_has_waiting_order));
        currentDialog.setPositiveButton(getString(R.string.enter_trip),
                confirmDialog -> enterWaitingOrder(
                        typeCode,
                        orderUuid,
                        confirmDialog));
        currentDialog.show();

    }

    /**
     * Steps run in order: first the module fragment for the order's service type is loaded, then
     * HomePresenter starts waiting on the uuid, and finally the dialog closes.
     */
    private void enterWaitingOrder(int type,
                                   String orderUuid,
                                   ConfirmDialog confirmDialog) {
        showModuleFragment(ServiceType.fromCode(type));
        homeManager.startOrderWaiting(orderUuid);
        confirmDialog.dismiss();
    }

    private void openOngoingOrderDetail(ServiceType type,
                                        String uuid,
                                        ConfirmDialog confirmDialog) {
        OrderDetailActivity.start(this, type, uuid);
        confirmDialog.dismiss();
    }

    private void openTimeoutOrderDetail(ServiceType type, String uuid, ConfirmDialog confirmDialog) {
        OrderDetailActivity.start(this, type, uuid);
        confirmDialog.dismiss();
    }

    /**
     * Runs on the main thread. Code 1 opens the drawer from the start edge. Code 2 refreshes the
     * map, posts 305, then loads the module named by value, which must be a ServiceType. Code 7
     * finishes the activity. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(ValueMessage valueMessage) {
        switch (valueMessage.code) {
            case 1:
                mDlMain.openDrawer(Gravity.START);
                break;
            case 2:
                homeManager.postRefreshMap();
                EventBus.getDefault().post(new PayloadMessage(305));
                // 切换模块
                showModuleFragment((ServiceType) valueMessage.value);
                break;
            case 7:
                finish();
                break;
        }
    }

    /**
     * The latest module fragment; each showModuleFragment builds a new instance and replaces the
     * container's contents with it.
     */
    private Fragment carFragment;

    public void showModuleFragment(ServiceType type) {
        // The route is getUrlPath(type) followed by "/home", and it must resolve to a Fragment for
        // the cast to succeed.
        carFragment = (Fragment) ARouter.getInstance()
                .build(ServiceType.getUrlPath(type) + "/home")
                .navigation();
        replaceFragment(R.id.fl_home_car_container, carFragment);
    }


    /**
     * Records the three fixed fragments whenever they attach, including instances restored after
     * the activity is recreated.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MenuFragment)
            menuFragment = (MenuFragment) fragment;

        if (fragment instanceof MapFragment)
            mapFragment = (MapFragment) fragment;

        if (fragment instanceof HomeControlsFragment)
            homeControlsFragment = (HomeControlsFragment) fragment;
    }

    @Override
    public void onBackPressed() {
        // Back is handled entirely by HomePresenter; super is not called, so this method never
        // finishes the activity on its own.
        homeManager.onBackPressed();
    }

    /**
     * While banDialog is non-null, further ban messages are dropped; logoutAndLogin clears it.
     */
    private ConfirmDialog banDialog;
    private ConfirmDialog routeWarningDialog;

    /**
     * 接收到[封号]socket消息的处理
     *
     * @param message 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtendedMessage message) {
        // Code 400 is a ban: arg1 is cast to SocketData, and fixed title and content are used when
        // it is null. Code 600 is a route warning: arg1 must be a String, and the dialog is built
        // on the current activity, which need not be this one. The warning is skipped when there
        // is no current activity.
        switch (message.code) {
            case 400:
                SocketData socketData = (SocketData) message.arg1;
                String title = (socketData == null) ? "封号" : socketData.getTitle();
                String content = (socketData == null) ? "账号被封" : socketData.getContent();
                if (banDialog != null) {
                    return;
                }
                banDialog = new ConfirmDialog(this);
                banDialog.create();
                banDialog.setTitle(title);
                banDialog.setMessage(content);
                banDialog.setPositiveButton(getString(R.string.confirm), this::logoutAndLogin);
                banDialog.show();
                break;
            case 600:
                Activity activity = Application.getCurrentActivity();
                if (activity == null)
                    return;
                // The dialog is reused while it is showing, and its text is replaced with the
                // newest warning.
                if (routeWarningDialog == null || !routeWarningDialog.isShowing()) {
                    routeWarningDialog = new ConfirmDialog(activity);
                    routeWarningDialog.create();
                }
                String msg = (String) message.arg1;
                routeWarningDialog.setTitle("行程预警");
                routeWarningDialog.setMessage(msg);
                routeWarningDialog.setPositiveButton(getString(R.string.confirm), this::dismissRouteWarning);
                routeWarningDialog.show();
                break;
        }
    }

    /**
     * Clearing the field makes the next warning build a fresh dialog.
     */
    private void dismissRouteWarning(ConfirmDialog dialog) {
        routeWarningDialog.dismiss();
        routeWarningDialog = null;
    }

    /**
     * Dismisses and forgets the ban dialog, resets the session, clears the cache, then opens
     * login; this activity is not finished here.
     */
    private void logoutAndLogin(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        banDialog = null;

        loginManager.resetSession();
        loginManager.clearCache();
        LoginActivity.start(this);
    }

    /**
     * Handles three request codes: 2 for an album pick, 1 for a camera photo saved to a path, and
     * 5003 for the camera's returned data. The outer try only prints any exception.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 2) {
                // 从相册选取的图片
                if (data != null) {
                    Uri selectedImage = data.getData();
                    String picturePath = null;
                    // API 18 and below use a separate path lookup; a null path is logged and
                    // nothing is uploaded.
                    if (Build.VERSION.SDK_INT <= 18) {
                        picturePath = ImageFileUtils.getPathBelowKitKat(this, data.getData());
                    } else {
                        picturePath = ImageFileUtils.getPathFromUri(this, selectedImage);
                    }
                    if (picturePath == null) {
                        common.util.log.Logger.error("获取不到图片");
                        return;
                    }
                    ImageFileUtils.uploadImage(this, new File(picturePath));
                }
            } else if (requestCode == 1) {
                // 相机拍摄后保存的图片
                try {
                    String cameraPath = ImageFileUtils.getCameraPath();
                    // An empty or null camera path means there is nothing to upload.
                    if (TextUtils.isEmpty(cameraPath)) return;
                    ImageFileUtils.uploadImage(this, new File(cameraPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 5003) {
                try {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        //获取相机返回的数据，并转换为图片格式
                        File file = new File(Environment.getExternalStorageDirectory().
                                toString() + "/ygcx/photo");
                        // The photo directory under external storage is created when missing.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        if (bundle != null) {
                            // The "data" extra is read as a Bitmap, saved under a generated file
                            // name, and its path is passed to setCityName. Afterwards setCityName
                            // is called again with the path of PHOTO_FILE_NAME in the photo
                            // directory, whether or not a bundle was present.
                            Bitmap bitmap = (Bitmap) bundle.get("data");//获取相机返回的数据，并转换为Bitmap图片格式
                            String path = BitmapUtils.saveBitmap(bitmap, ImageFileUtils.generateFileName());
                            homeManager.setCityName(path);

                        }
                        File files = new File(file, ImageFileUtils.PHOTO_FILE_NAME);
                        String filePath = files.getPath();
                        common.util.log.Logger.error(filePath);
                        homeManager.setCityName(filePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

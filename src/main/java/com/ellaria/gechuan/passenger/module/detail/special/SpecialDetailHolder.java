/*
 * Drives the on-going panel of the detail screen: a tip line, the driver card and up to four
 * action buttons whose labels depend on the order's state and a charter flag. The fragment first
 * stores data with setOrder and setDriverInfo, then calls one show*State method to set the tip and
 * buttons. Taps reach onEvent, which picks the action from the tapped button's current label and
 * calls back into the presenter, the fragment or other screens.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.constant.TypeUtils;
import com.ellaria.gechuan.passenger.module.carpool.cancel.CancelActivity;
import com.ellaria.gechuan.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.view.dialog.PrivacyCallDialog;
import com.ellaria.gechuan.passenger.view.dialog.ShareDialog;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import common.util.log.Logger;

import java.util.List;

public class SpecialDetailHolder {

    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;


    private final View rootView;
    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;

    /**
     * Both stay null until setDriverInfo and setOrder are called; the cancel and share actions
     * read them.
     */
    private DriverVO driver;
    private OrderVO order;

    private DriverInfoHolder driverInfoHolder;


    public SpecialDetailHolder(View view, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = view;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, view);
        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
    }

    private String getStringRes(int resId) {
        return fragment.getContext().getString(resId);
    }

    /**
     * Confirm listener for the privacy-call dialog; it ignores the dialog and asks the presenter
     * to call the driver.
     */
    private void onLocateDialogDismiss(Dialog dialog) {
        presenter.callDriver();
    }

    /**
     * The cancel dialog's negative button still reaches the driver: it dismisses the dialog and
     * then calls.
     */
    private void onContactDriverCancelled(ConfirmDialog dialog) {
        dialog.dismiss();
        presenter.callDriver();
    }

    private void onCancelOrderConfirmed(ConfirmDialog dialog) {
        dialog.dismiss();
        CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid());
    }


    /**
     * Shows one button per resource id, in order, and hides the rest. For example, setButtons(a,
     * b) fills btn0 and btn1 and hides btn2 and btn3. It reads four list slots, so all four
     * buttons must be bound, and any ids past the fourth are ignored.
     */
    private void setButtons(int... buttonTextRes) {
        for (int index = 0; index < 4; index++) {
            TextView textView = mOnGoingBtns.get(index);
            if (index < buttonTextRes.length) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(buttonTextRes[index]);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 调用取消订单界面
     */
    private void openCancelActivity() {
        CancelActivity.start(fragment.getContext(), "KEY_TYPE_CANCEL_ORDER", null, order.getUuid());
    }

    /**
     * 显示取消订单的提示框
     */
    private void showCancelDialog() {
        ConfirmDialog dialog = new ConfirmDialog(fragment.getContext());
        dialog.build();
        dialog.setTitle(getStringRes(R.string.dialog_cancel_order_title));
        dialog.setContent(getStringRes(R.string.dialog_cancel_order_content_come_over));
        dialog.setNegativeButton(getStringRes(R.string.cancel_contract_driver), dlg -> onContactDriverCancelled(dlg));
        dialog.setPositiveButton(getStringRes(R.string.cancel_order_confirm), dlg -> onCancelOrderConfirmed(dlg));
        dialog.show();
    }

    @OnClick({R.id.iv_detail_locate, R.id.iv_driver_info_call,
            R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_locate:
                presenter.refreshBubble();
                break;
            case R.id.iv_driver_info_call:
                // When the presenter reports privacy numbers first, the privacy dialog is shown
                // and the launch flag is saved at once, before any confirm; the call then happens
                // only on confirm. Otherwise the driver is called directly.
                if (presenter.isPrivateNumberFirst()) {
                    PrivacyCallDialog callDialog = new PrivacyCallDialog(fragment.getContext());
                    callDialog.build();
                    callDialog.setOnConfirmListener(dialog1 -> onLocateDialogDismiss(dialog1));
                    callDialog.show();
                    presenter.saveLaunchFlag();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // The action is chosen by comparing the label with string resources, so the labels
                // set by setButtons decide the behavior, and two buttons with the same label act
                // alike.
                String text = ((TextView) view).getText().toString();
                if (text.equals(fragment.getText(R.string.detail_cancel_order))) {
                    // Sub-status 200 or 210 asks first in a confirm dialog; any other sub-status
                    // opens the cancel screen directly.
                    if (order.getSubStatus() == 200 || order.getSubStatus() == 210) {
                        showCancelDialog();
                    } else {
                        openCancelActivity();
                    }
                } else if (text.equals(fragment.getText(R.string.detail_help))) {
                    presenter.showCarNo();
                } else if (text.equals(fragment.getText(R.string.quick_help))) {
                    fragment.showPoliceDialog();
                } else if (text.equals(fragment.getText(R.string.detail_police))) {
                    presenter.loadCallPoliceInfo();
                } else if (text.equals(fragment.getText(R.string.ongoing_share_order))) {
                    // Sharing needs setDriverInfo to have stored a driver, since the plate number
                    // and name are read from it. The share URL is built from the API base URL and
                    // the order uuid.
                    String title = fragment.getResources().getString(R.string.app_name);
                    String content = fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum()) +
                            fragment.getResources().getString(R.string.share_order_name, driver.getName());
                    String url = ApiUrls.getBaseUrl() + "/h5/agreement/common/trip/share?appid=YOUR_APP_ID&orderuuid=" + order.getUuid();
                    ShareDialog dialog = new ShareDialog(fragment.getContext());
                    dialog.build();
                    dialog.setShareContent(true, title, content, url, null);
                    dialog.show();
                }
                break;
        }
    }

    public void setVisible(boolean show) {
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOrder(OrderVO order) {
        // The charter flag comes from the order's trip type through TypeUtils.isSpecialOrCarpool
        // and decides the button set chosen by the show*State methods, so setOrder must run before
        // them.
        isCharter = TypeUtils.isSpecialOrCarpool(order.getTypeTrip());
        this.order = order;
    }

    /**
     * 设置司机信息
     */
    public void setDriverInfo(DriverVO driver) {
        // A null driver is logged and dropped, which keeps the previous driver and the card
        // contents.
        if (driver == null) {
            Logger.error("SpecialOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }
        this.driver = driver;
        driverInfoHolder.setDriver(driver);
    }

    private boolean isCharter;

    /**
     * Orders without the charter flag get cancel, share and detail_police buttons; orders with it
     * get cancel, help and quick_help.
     */
    void showComeOverState() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        if (!isCharter) {
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        } else {
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }

    void showOnGoingState() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        if (!isCharter) {
            setButtons(R.string.ongoing_share_order, R.string.detail_police);
        } else {
            setButtons(R.string.detail_help, R.string.quick_help);
        }
    }

    /**
     * Puts the formatted time into the tip and always shows cancel, help and quick_help, whatever
     * the charter flag.
     */
    void showRepliedState(long time) {
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip,
                TimeFormatter.formatTime(time)));
        setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
    }

    /**
     * Uses the same two button sets as the come-over state, chosen by the charter flag.
     */
    void showArrivedState() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        if (!isCharter) {
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        } else {
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }
}

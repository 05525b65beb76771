/*
 * Drives the on-going region of the detail screen: a tip line, a driver panel and up to four
 * action buttons whose labels change with the order's sub-status. The fragment calls one of the
 * show...State methods and then setOrder, and passes driver info through setDriverInfo2; the click
 * handler later reads the stored order and driver. Buttons are dispatched by their displayed text,
 * so the labels set by setButtons decide what each tap does. Calls, cancelling, police calls and
 * map actions go to the shared presenter, while dialogs and new screens use the owning fragment's
 * context.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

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
import com.ellaria.gechuan.passenger.module.carpool.cancel.CancelActivity;
import com.ellaria.gechuan.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.view.dialog.PrivacyNumberDialog;
import com.ellaria.gechuan.passenger.view.dialog.ShareDialog;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import common.util.log.Logger;

import java.util.List;

/**
 * express detail: on_going
 */
public class ExpressDetailHolder {
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;                  //当前位置
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;                      //状态提示
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;                //拨打电话
    /**
     * Kept in btn0 to btn3 order, which setButtons relies on when it fills the buttons by index.
     */
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;

    private final View rootView;
    /**
     * Driver and order stay null until setDriverInfo2 and setOrder run; sharing needs both, and
     * cancelling needs the order.
     */
    private DriverVO driverInfo;
    private OrderVO orderInfo;
    private DriverInfoHolder driverInfoHolder;

    private final ExpressDetailPresenter presenter;
    private final ExpressDetailFragment fragment;

    public ExpressDetailHolder(View rootView, ExpressDetailPresenter presenter, ExpressDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        // The driver panel is a nested region of this holder's root and is managed by its own
        // holder.
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
    }

    private String getStringRes(int resId) {
        // Goes through the fragment's context, so it works only while the fragment is attached.
        return fragment.getContext().getString(resId);
    }

    /**
     * Runs the privacy dialog's call action, which asks the presenter to call the driver.
     */
    private void onCallDialogCancel(Dialog dialog) {
        presenter.callDriver();
    }

    private void onContactDriverConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        presenter.callDriver();
    }

    /**
     * Dismisses the dialog first, then opens the reason screen with the stored order's uuid.
     */
    private void onCancelReasonConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        CancelOrderReasonActivity.start(fragment.getContext(), orderInfo.getUuid());
    }

    /**
     * Shows the first textArr.length of the four buttons with those labels and hides the others;
     * labels past the fourth are ignored. For example, showOnGoingState passes two ids, so btn0
     * and btn1 read share and police while btn2 and btn3 are gone.
     */
    private void setButtons(int... textArr) {
        for (int i = 0; i < 4; i++) {
            TextView button = mOnGoingBtns.get(i);
            if (i < textArr.length) {
                button.setVisibility(View.VISIBLE);
                button.setText(textArr[i]);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }
    //取消页面
    private void openCancelPage() {
        CancelActivity.start(fragment.getContext(), "KEY_TYPE_CANCEL_ORDER", null, orderInfo.getUuid());
    }
    //取消弹框
    private void showCancelDialog() {
        // The negative button contacts the driver and the positive one goes on to the cancel
        // reason screen; both dismiss the dialog first.
        ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getContext());
        confirmDialog.build();
        confirmDialog.setTitle(getStringRes(R.string.dialog_cancel_order_title));
        confirmDialog.setContent(getStringRes(R.string.dialog_cancel_order_content_come_over));
        confirmDialog.setNegativeButton(getStringRes(R.string.cancel_contract_driver), dialog -> onContactDriverConfirm(dialog));
        confirmDialog.setPositiveButton(getStringRes(R.string.cancel_order_confirm), dialog -> onCancelReasonConfirm(dialog));
        confirmDialog.show();
    }

    public void setDriverInfo2(DriverVO driverInfo) {
        // A null driver is logged and ignored, so any driver set earlier is kept for sharing.
        if (driverInfo == null) {
            Logger.error("TaxiOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }
        this.driverInfo = driverInfo;
        driverInfoHolder.setDriver(driverInfo);
    }

    public void setOrder(OrderVO order) {
        this.orderInfo = order;
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * The arrived and come-over states offer the same three buttons; only the tip differs.
     */
    void showArrivedState() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
    }

    void showComeOverState() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
    }

    void showOnGoingState() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        setButtons(R.string.ongoing_share_order, R.string.detail_police);
    }

    @OnClick({R.id.iv_detail_locate, R.id.iv_driver_info_call, R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_locate: {
                presenter.stopMapAnimation();
                break;
            }
            case R.id.iv_driver_info_call: {
                //拨打电话
                if (presenter.isPrivacyNumberFirst()) {
                    PrivacyNumberDialog privacyDialog = new PrivacyNumberDialog(fragment.getContext());
                    privacyDialog.build();
                    privacyDialog.setOnCallListener(dialog -> onCallDialogCancel(dialog));
                    privacyDialog.show();
                    presenter.disablePrivateNumberFirst();
                } else {
                    presenter.callDriver();
                }
                break;
            }
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // The action is chosen by comparing the button's current text with each label
                // resource in turn, so two labels with the same text would always take the first
                // matching branch.
                String text = ((TextView) view).getText().toString();
                if (text.equals(fragment.getText(R.string.detail_cancel_order))) {
                    // Sub-status 200 or 210 asks for confirmation and offers to contact the driver
                    // instead; any other sub-status, such as 220, goes straight to the cancel
                    // page.
                    if (orderInfo.getSubStatus() == 200 || orderInfo.getSubStatus() == 210) showCancelDialog();
                    else openCancelPage();
                } else if (text.equals(fragment.getText(R.string.detail_help))) {
                    //订单详情
                    presenter.showOrderDetail();
                } else if (text.equals(fragment.getText(R.string.quick_help))) {
                    //快速求助
                    fragment.showPoliceDialog();
                } else if (text.equals(fragment.getText(R.string.detail_police))) {
                    //拨打报警电话
                    presenter.callPolice();
                } else if (text.equals(fragment.getText(R.string.ongoing_share_order))) {
                    //分享行程
                    String title = fragment.getResources().getString(R.string.app_name);
                    // The share text is built from the driver's plate and name, and the link from
                    // the base url plus the order uuid, so both driver and order must already be
                    // set.
                    String describe = fragment.getResources().getString(R.string.share_content_order, driverInfo.getPlateNum()) + fragment.getResources().getString(R.string.share_order_name, driverInfo.getName());
                    String url = ApiUrls.getBaseUrl() + "/h5/agreement/common/trip/share?appid=YOUR_APP_ID" + "&orderuuid=" + orderInfo.getUuid();

                    ShareDialog shareDialog = new ShareDialog(fragment.getContext());
                    shareDialog.build();
                    shareDialog.setShareContent(true, title, describe, url, null);
                    shareDialog.show();
                }
                break;
        }
    }

    void showRepliedState(long departTime) {
        // Formats the departure time into the tip and offers cancel, help and quick help; help
        // opens the order detail through the presenter, and quick help opens the fragment's police
        // dialog.
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, TimeFormatter.formatTime(departTime)));
        setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
    }


}

/*
 * Drives the ongoing-trip panel: a tip line, up to four action buttons whose labels depend on the
 * trip stage, a locate icon and a call icon. The fragment supplies the order and driver through
 * setOrder and setDriverInfo4, and it calls one stage method (showReplied, showComeOver,
 * showArrived or showOnGoing) to set the tip and button labels. Button clicks are handled by
 * comparing the visible label with string resources, so the labels a stage method sets decide
 * which action a button runs. The actions go to the presenter, to the fragment, or open activities
 * and dialogs.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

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
import com.ellaria.gechuan.passenger.view.dialog.PrivateNumberDialog;
import com.ellaria.gechuan.passenger.view.dialog.ShareDialog;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import common.util.log.Logger;

import java.util.List;

public class TaxiDetailHolder {
    private final TaxiDetailPresenter presenter;
    private final TaxiDetailFragment fragment;
    private final View rootView;
    /**
     * Both stay null until the fragment supplies them; the cancel and share branches of onEvent
     * read them.
     */
    private OrderVO order;
    private DriverVO driver;

    /**
     * Fills the driver info block of this panel; only the call icon inside it is handled by this
     * holder.
     */
    private DriverInfoHolder driverInfoHolder;

    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;

    public TaxiDetailHolder(View rootView, TaxiDetailPresenter presenter, TaxiDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;

        // Binds the fields and click handlers of this panel's views to this holder.
        ButterKnife.bind(this, rootView);

        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
    }

    private String getString2(int id) {
        return fragment.getContext().getString(id);
    }

    /**
     * Confirm listener of the private-number dialog. It ignores the dialog argument and places the
     * call to the driver.
     */
    private void dismissDialog(Dialog dialog) {
        // 联系司机
        presenter.callDriver();
    }

    /**
     * Negative button of the cancel dialog: instead of cancelling, the user contacts the driver.
     */
    private void cancelContract(ConfirmDialog dialog) {
        dialog.dismiss();
        presenter.callDriver();
    }

    /**
     * Positive button of the cancel dialog: opens the cancel-reason screen for this order's uuid.
     */
    private void confirmCancelOrder(ConfirmDialog dialog) {
        CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid());
        dialog.dismiss();
    }

    /**
     * Fills the four fixed slots in order and hides the rest. For example, showOnGoing passes two
     * ids, so btn0 and btn1 get those labels and btn2 and btn3 become GONE. Ids beyond the fourth
     * are ignored.
     */
    private void setButtons(int... resources) {
        for (int i = 0; i < 4; i++) {
            TextView view = mOnGoingBtns.get(i);
            if (i < resources.length) {
                view.setVisibility(View.VISIBLE);
                view.setText(resources[i]);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void goCancelActivity() {
        // The cancel screen gets the cancel-order key, no second argument and the order uuid.
        CancelActivity.start(fragment.getContext(), "KEY_TYPE_CANCEL_ORDER", null, order.getUuid());
    }

    /**
     * Offered only for sub-statuses 200 and 210, where the user can contact the driver instead of
     * cancelling.
     */
    private void showCancelDialog() {
        ConfirmDialog dialog = new ConfirmDialog(fragment.getContext());
        dialog.create();
        dialog.setTitle(getString2(R.string.dialog_cancel_order_title));
        dialog.setContent(getString2(R.string.dialog_cancel_order_content_come_over));
        dialog.setNegativeButton(getString2(R.string.cancel_contract_driver), this::cancelContract);
        dialog.setPositiveButton(getString2(R.string.cancel_order_confirm), this::confirmCancelOrder);
        dialog.show();
    }

    public void setDriverInfo4(DriverVO driver) {
        // A null driver is logged and dropped, so the last driver that was set stays in place.
        if (driver == null) {
            Logger.error("TaxiOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }

        this.driver = driver;

        driverInfoHolder.setDriver(driver);
    }

    public void setOrder(OrderVO order) {
        this.order = order;
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showArrived() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        // The arrived and come-over stages show the same three buttons and differ only in the tip
        // text.
        setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
    }

    public void showComeOver() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
    }

    public void showOnGoing() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        // Cancel is not offered in this stage.
        setButtons(R.string.ongoing_share_order, R.string.detail_police);
    }

    @OnClick({R.id.iv_detail_locate, R.id.iv_driver_info_call, R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    public void onEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_detail_locate:
                presenter.clearRoute();
                break;
            case R.id.iv_driver_info_call:
                // 打电话
                if (presenter.isPrivateNumberFirst()) {
                    PrivateNumberDialog dialog = new PrivateNumberDialog(fragment.getContext());
                    dialog.create();
                    dialog.setOnConfirmListener(this::dismissDialog);
                    dialog.show();

                    presenter.showPrivateNumberHint();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                TextView tv = (TextView) v;
                String title = tv.getText().toString();
                // The action is chosen by the button's current text, so every label set through
                // setButtons must match one of these resources for its click to do anything.
                if (title.equals(fragment.getText(R.string.detail_cancel_order))) { //取消订单
                    // Sub-statuses 200 and 210 open the confirm dialog; any other sub-status goes
                    // straight to the cancel screen.
                    if (order.getSubStatus() == 200
                            || order.getSubStatus() == 210) {
                        showCancelDialog();
                    } else {
                        goCancelActivity();
                    }
                } else if (title.equals(fragment.getText(R.string.detail_help))) { // 寻求帮助
                    presenter.showDetail();
                } else if (title.equals(fragment.getText(R.string.quick_help))) {
                    // 快捷求助
                    fragment.callPolice();
                } else if (title.equals(fragment.getText(R.string.detail_police))) {//报警
                    presenter.callPolice();
                } else if (title.equals(fragment.getText(R.string.ongoing_share_order))) {//分享行程
                    String contentTitle = fragment.getResources().getString(R.string.app_name);
                    // Joins two formatted strings, one with the plate number and one with the
                    // driver name, so driver must already be set.
                    String content = fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum()) + fragment.getResources().getString(R.string.share_order_name, driver.getName());
                    // The share link is built from the base URL and the order uuid.
                    String shareUrl = (ApiUrls.getBaseUrl() + "/h5/agreement/common/trip/share?appid=YOUR_APP_ID" + "&orderuuid=" + order.getUuid());

                    ShareDialog shareDialog = new ShareDialog(fragment.getContext());
                    shareDialog.build();
                    shareDialog.setShareContent(true, contentTitle, content, shareUrl, null);
                    shareDialog.show();
                }
                break;
        }
    }

    public void showReplied(long departTime) {
        // The tip embeds the departure time, formatted by TimeFormatter.
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, TimeFormatter.formatTime(departTime)));
        setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
    }
}

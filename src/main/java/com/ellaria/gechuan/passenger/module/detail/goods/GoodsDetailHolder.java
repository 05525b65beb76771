/*
 * Drives the goods-order detail panel shown inside GoodsDetailFragment. The constructor binds the
 * views through ButterKnife and sets up a horizontal passenger list. The fragment and presenter
 * then push data in through setOrderInfo, showDriverInfo, updatePassengers, updateBottomTip and
 * the show…State methods. The state methods set the tip text and the action-button labels, and
 * onEvent later picks an action by reading the clicked button's text, so those labels and the
 * click handling must stay matched. Order values from setOrderInfo and the driver from
 * showDriverInfo are stored in fields and read later, when the cancel screen opens or the call
 * button is tapped.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.data.entity.AllPasOrderInfoEntity;
import com.ellaria.gechuan.passenger.module.carpool.cancel.CancelActivity;
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder;
import com.ellaria.gechuan.passenger.module.detail.OrderPassengerAdapter;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.passenger.view.dialog.ConfirmDialog;
import com.ellaria.gechuan.passenger.view.dialog.PassengerInfoDialog;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.SpanBuilder;

import java.util.List;

public class GoodsDetailHolder {
    private final View rootView;
    private final CarpoolDetailPresenter callback;
    private final GoodsDetailFragment fragment;
    /**
     * The one passenger dialog that may be open; it is kept so the next tap can dismiss it before
     * a new one is shown.
     */
    private PassengerInfoDialog detailDialog;
    /**
     * orderNo through fee are written only by setOrderInfo and passed unchanged to the cancel
     * screen; until that call the strings are null and the numbers zero.
     */
    private String orderNo;
    private String routeId;
    /**
     * 乘车人数
     */
    private int passengerNum;
    /**
     * 空座位数
     */
    private int seatCount;
    /**
     * 订单费用
     */
    private double fee;
    /**
     * Last non-null driver given to showDriverInfo; a later null call keeps the old value; read
     * when the call button is tapped.
     */
    private DriverVO driver;
    @BindView(R.id.tv_detail_tip_title)
    TextView mTvDetailTipTitle;
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.tv_carpool_driver_details)
    TextView mTvCarpoolDriverDetails;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.rl_default_driver)
    RelativeLayout mRlDefaultDriver;
    @BindView(R.id.ll_detail_driver_info)
    LinearLayout mLlDriverInfo;
    @BindView(R.id.ll_carpool_title)
    LinearLayout mLlCarpoolTitle;
    @BindView(R.id.tv_find_passenger)
    TextView mTvFindPas;//找新乘客
    @BindView(R.id.rv_all_passenger)
    RecyclerView mRvAllPassenger;
    @BindView(R.id.ll_detail_bottom_tip)
    LinearLayout mLlDetailBottomTip;
    @BindView(R.id.tv_bottom_tip)
    TextView mTvBottomTip;
    /**
     * The four action buttons in layout order; setOngoingButtons indexes them 0 to 3, so the list
     * must hold exactly four.
     */
    @BindViews(value = {R.id.tv_detail_btn0, R.id.tv_detail_btn1,
            R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;
    private DriverInfoHolder driverInfoHolder;
    private OrderPassengerAdapter passengerAdapter;

    /**
     * Binding must run first, because initPassengerList and the DriverInfoHolder both use views
     * that the binding resolves.
     */
    GoodsDetailHolder(View view, CarpoolDetailPresenter callback, GoodsDetailFragment fragment) {
        rootView = view;
        this.callback = callback;
        this.fragment = fragment;

        ButterKnife.bind(this, view);
        // The holder fills the driver container that is also bound as mLlDriverInfo; this class
        // only toggles its visibility, and the holder sets its content.
        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));

        initPassengerList();
    }

    private void initPassengerList() {
        // Taps on a passenger item are routed to showPassengerDialog with that item's entity.
        passengerAdapter = new OrderPassengerAdapter(fragment.getContext(), this::showPassengerDialog);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvAllPassenger.setLayoutManager(layoutManager);
        mRvAllPassenger.setAdapter(passengerAdapter);
    }
    /*拼友退订*/
    private void cancelOrder() {
        // Uses the values from the most recent setOrderInfo call, so that call must come before
        // the user can press cancel.
        CancelActivity.startWithFare(fragment.getContext(),
                "KEY_TYPE_CANCEL_ORDER",
                orderNo, routeId, passengerNum, seatCount, fee);
    }

    private void showPassengerDialog(AllPasOrderInfoEntity entity) {
        // Dismissing the previous dialog keeps at most one passenger dialog on screen when items
        // are tapped in quick succession.
        if (detailDialog != null) {
            detailDialog.dismiss();
        }
        detailDialog = new PassengerInfoDialog(fragment.getContext(), entity);
        detailDialog.create();
        detailDialog.show();
    }

    @OnClick({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3
            , R.id.iv_detail_locate, R.id.iv_driver_info_call
    })
    public void onEvent(View v) {
        // Buttons 0 and 1 carry different labels in each state, so the action is chosen by
        // comparing the label with string resources, not by id. In the appointment state btn0
        // reads detail_cancel_order and runs cancelOrder, and btn1 reads contract_custom and
        // places a phone call; in the help state they open the order detail and call the police.
        switch (v.getId()) {
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
                String s = ((TextView) v).getText().toString();
                if (s.equals(fragment.getText(R.string.detail_cancel_order))) {
                    cancelOrder();
                } else if (s.equals(fragment.getText(R.string.detail_help))) {
                    callback.openOrderDetail();
                } else if(s.equals(ResourceUtils.getString(R.string.contract_custom))){
                    //联系客服
                    PhoneUtils.callPhone(fragment.getContext(),
                            TextUtils.isEmpty(callback.getContactPhone())?
                                    fragment.getString(R.string.app_config_contact_us_phone):
                                    callback.getContactPhone());
                } else if (s.equals(fragment.getContext().getString(R.string.quick_help))) {
                    //报警
                    fragment.callPolice();
                }

                break;
            case R.id.iv_detail_locate:
                callback.refreshMapForStatus();
                break;
            case R.id.iv_driver_info_call://点击打电话图片按钮
                common.util.log.Logger.error(driver.getMobile());
                // When the private-number-first flag is set, the call is made only through the
                // confirm dialog's onCallConfirm. The flag is cleared as soon as the dialog is
                // shown, so even if the dialog is dismissed without confirming, the next tap calls
                // the driver directly.
                if (callback.isPrivateNumberFirst()) {
                    ConfirmDialog mCallConfirm = new ConfirmDialog(fragment.getContext());
                    mCallConfirm.create();//创建弹出框

                    mCallConfirm.setOnConfirmListener(this::onCallConfirm);
                    mCallConfirm.show();//显示弹出框,给用户一个提示框

                    callback.disablePrivateNumberFirst();
                } else {
                        callback.callDriver();
                }
                break;
        }
    }
    /**
     * Confirming the dialog only asks the presenter to call the driver; the dialog argument is not
     * read.
     */
    private void onCallConfirm(Dialog dialog) {
        callback.callDriver();
    }
    /**
     * 最多四个按钮，按顺序显示传入的文本，多余的按钮隐藏。
     *
     * @param textResIds 文本按钮
     */
    private void setOngoingButtons(@StringRes int... textResIds) {
        // The loop always covers the four buttons: ids beyond the fourth are ignored, and an empty
        // call hides every button. For example, showHelpState passes two ids, so btn0 shows help,
        // btn1 shows quick_help, and btn2 and btn3 become GONE.
        for (int i = 0; i < 4; i++) {
            TextView btn = mOnGoingBtns.get(i);
            if (i < textResIds.length) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(textResIds[i]);
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏底部提示
     */
    public void hideBottomTip() {
        mLlDetailBottomTip.setVisibility(View.GONE);
    }
    /**
     * 更新拼车乘客信息
     */
    public void updatePassengers(List<AllPasOrderInfoEntity> passengers, String myUuid) {
        // With zero or one order the list is hidden and the adapter keeps its old data; two or
        // more orders are handed to the adapter together with myUuid.
        if (passengers == null || passengers.size() <= 1) {
            mRvAllPassenger.setVisibility(View.GONE);
            return;
        }
        mRvAllPassenger.setVisibility(View.VISIBLE);
        passengerAdapter.setOrders(passengers, myUuid);
    }

    /**
     * 拼友状态底部提示信息，只处理 410、420、500 三种状态。
     */
    public void updateBottomTip(int state, String orderDriverId, String myUuid, int type, String passengerName) {
        String tip;
        // Only these three states make the tip visible and set its text. Any other state returns
        // early and leaves both the visibility and the text as they were, so hideBottomTip is the
        // way to clear the tip.
        switch (state) {
            case 410:
                mLlDetailBottomTip.setVisibility(View.VISIBLE);
                // orderDriverId must not be null here. When it equals myUuid, the tip speaks of
                // the user's own order; otherwise it names the other passenger.
                if (orderDriverId.equals(myUuid)) {
                    tip = "司机正在取件的路上，请耐心等待";
                } else {
                    // Type 3 selects the wording about picking up the passenger; any other type
                    // uses the wording about the passenger's goods; passengerName is inserted as
                    // given.
                    switch (type) {
                        case 3:
                            tip = "司机正在去接拼友" + passengerName + "，请遵守系统接送顺序";
                            break;
                        default:
                            tip = "司机正在去取拼友" + passengerName + "的物品，请遵守系统接送顺序";
                            break;
                    }
                }
                break;
            case 420:
                mLlDetailBottomTip.setVisibility(View.VISIBLE);
                tip = "司机已到达，请尽快将物品交付司机";
                break;
            case 500:
                mLlDetailBottomTip.setVisibility(View.VISIBLE);
                if (orderDriverId.equals(myUuid)) {
                    tip = "司机正在送件，请遵守系统接送顺序";
                } else {
                    switch (type) {
                        case 3:
                            tip = "司机正在去送接拼友" + passengerName + "，请遵守系统接送顺序";
                            break;
                        default:
                            tip = "司机正在去送拼友" + passengerName + "的物品，请遵守系统接送顺序";
                            break;
                    }
                }
                break;
            default:
                return;
        }
        // Every case that reaches this point has assigned tip.
        mTvBottomTip.setText(tip);
    }
    /**
     * 展示/刷新司机信息：无司机信息时，显示默认信息，有时显示详细信息
     *
     * @param driver 司机
     */
    public void showDriverInfo(DriverVO driver) {
        // With no driver, the default block is shown and the detail block is hidden. The styled
        // title is built from three string resources into the driver details view. The stored
        // driver field is left unchanged.
        if (driver == null) {
            mRlDefaultDriver.setVisibility(View.VISIBLE);
            mLlDriverInfo.setVisibility(View.GONE);
            SpanBuilder.Builder builder = SpanBuilder.of(ResourceUtils.getString(R.string.carpool_driver_title_first));
            builder.setTextSize(DensityUtils.dp2px(fragment.getActivity(), 12.0F), false);
            builder.setColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
            builder.append(ResourceUtils.getString(R.string.carpool_driver_title_second));
            builder.setColor(ContextCompat.getColor(fragment.getContext(), R.color.appointment_success_prompt_time));
            builder.append(ResourceUtils.getString(R.string.carpool_driver_title_third));
            builder.setColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
            builder.into(mTvCarpoolDriverDetails);
        } else {
            mRlDefaultDriver.setVisibility(View.GONE);
            mLlDriverInfo.setVisibility(View.VISIBLE);
            this.driver = driver;
            driverInfoHolder.setDriver(driver);
        }
    }
    /**
     * Stores the order values that cancelOrder later passes to the cancel screen.
     */
    public void setOrderInfo(String orderId, String routeId, int psgNum, int seat, double fare) {
        orderNo = orderId;
        this.routeId = routeId;
        passengerNum = psgNum;
        seatCount = seat;
        fee = fare;
    }
    /**
     * Shows or hides the whole panel through its root view.
     */
    public void setHolderVisible(boolean holderVisibile) {
        rootView.setVisibility(holderVisibile ? View.VISIBLE : View.GONE);
    }
    public void setFindPassengerVisible(boolean findPassengerVisibile) {
        mTvFindPas.setVisibility(findPassengerVisibile ? View.VISIBLE : View.GONE);
    }
    /**
     * Help state: both title views are hidden and only the help and quick_help buttons remain.
     */
    public void showHelpState() {
        mLlCarpoolTitle.setVisibility(View.GONE);
        mTvDetailTipTitle.setVisibility(View.GONE);
        setOngoingButtons(R.string.detail_help, R.string.quick_help);
    }

    /**
     * Appointment state: both titles are shown, a three-part styled tip is written, and the
     * buttons offer cancelling and contacting customer service.
     */
    void showAppointmentState() {
        mLlCarpoolTitle.setVisibility(View.VISIBLE);
        mTvDetailTipTitle.setVisibility(View.VISIBLE);
        SpanBuilder.Builder builder = SpanBuilder.of(ResourceUtils.getString(R.string.carpool_successful_appointment_title_first));
        builder.setColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
        builder.append(ResourceUtils.getString(R.string.carpool_successful_appointment_title_second));
        builder.setColor(ContextCompat.getColor(fragment.getContext(), R.color.appointment_success_prompt_time));
        builder.append(ResourceUtils.getString(R.string.carpool_successful_appointment_title_third));
        builder.setColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
        builder.into(mTvDetailTip);
        setOngoingButtons(R.string.detail_cancel_order, R.string.contract_custom);
    }

    /**
     * Waiting state: the carpool title is shown but the tip title is hidden, a two-part styled tip
     * is written, and the buttons match the appointment state.
     */
    void showWaitingState() {
        mLlCarpoolTitle.setVisibility(View.VISIBLE);
        mTvDetailTipTitle.setVisibility(View.GONE);
        SpanBuilder.Builder builder = SpanBuilder.of(ResourceUtils.getString(R.string.carpool_waiting_for_departure_title_first));
        builder.setColor(ContextCompat.getColor(fragment.getContext(), R.color.waiting_for_departure));
        builder.append(ResourceUtils.getString(R.string.carpool_waiting_for_departure_title_second));
        builder.setColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
        builder.into(mTvDetailTip);
        setOngoingButtons(R.string.detail_cancel_order, R.string.contract_custom);
    }
}

/*
 * Drives the in-progress part of the carpool detail screen: header tip, up to four action buttons,
 * the co-passenger list, the bottom tip and the driver card. The fragment calls setOrderIds and
 * the show and update methods as the join status changes, and it calls updateVisibility from its
 * status callback. Button clicks are resolved by the label the button shows at that moment, so the
 * labels set by setOnGoingButtons decide what a tap does.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.data.entity.AllPasOrderInfoEntity;
import com.ellaria.gechuan.passenger.module.carpool.cancel.CancelActivity;
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder;
import com.ellaria.gechuan.passenger.module.detail.OrderPassengerAdapter;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.passenger.view.dialog.PassengerInfoDialog;
import com.ellaria.gechuan.passenger.view.dialog.PrivacyNumberDialog;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.SpanBuilder;

import java.util.List;

public class CarpoolDetailHolder {

  @BindView(R.id.iv_detail_locate) ImageView mIvDetailLocate;

  @BindView(R.id.ll_carpool_title) LinearLayout mLlCarpoolTitle;

  @BindView(R.id.tv_detail_tip_title) TextView mTvDetailTipTitle;

  @BindView(R.id.tv_detail_tip) TextView mTvDetailTip;

  /**
   * setOnGoingButtons indexes these 0 to 3, so the order of ids here fixes which button gets which
   * label.
   */
  @BindViews({
      R.id.tv_detail_btn0,
      R.id.tv_detail_btn1,
      R.id.tv_detail_btn2,
      R.id.tv_detail_btn3 }) List<TextView> mOnGoingBtns;

  @BindView(R.id.ll_detail_bottom_tip) LinearLayout mLlDetailBottomTip;

  @BindView(R.id.tv_bottom_tip) TextView mTvBottomTip;

  @BindView(R.id.tv_find_passenger) TextView mTvFindPas;
  @BindView(R.id.tv_carpool_driver_details) TextView mTvCarpoolDriverDetails;

  @BindView(R.id.rv_all_passenger) RecyclerView mRvAllPassenger;

  @BindView(R.id.ll_detail_driver_info) LinearLayout mLlDriverInfo;
  @BindView(R.id.rl_default_driver) RelativeLayout mRlDefaultDriver;

  private final View rootView;
  private final CarpoolDetailPresenter presenter;
  private final CarpoolDetailFragment fragment;

  private DriverInfoHolder driverInfoHolder;

  /**
   * Stored by setOrderIds and passed to CancelActivity; null until the fragment calls it.
   */
  private String wayUuid;
  private String orderUuid;

  private OrderPassengerAdapter passengerAdapter;
  /**
   * Kept so that opening a new passenger dialog can dismiss the previous one.
   */
  private PassengerInfoDialog passengerInfoDialog;

  CarpoolDetailHolder(View view, CarpoolDetailPresenter presenter, CarpoolDetailFragment fragment) {
    this.rootView = view;
    this.presenter = presenter;
    this.fragment = fragment;

    // Binding must happen before setupPassengerList, which uses mRvAllPassenger.
    ButterKnife.bind(this, view);

    driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));

    setupPassengerList();
  }

  private void setupPassengerList() {
    passengerAdapter = new OrderPassengerAdapter(fragment.getContext(),
        (entity) -> showPassengerInfo(entity));
    LinearLayoutManager llm = new LinearLayoutManager(fragment.getContext());
    llm.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRvAllPassenger.setLayoutManager(llm);
    mRvAllPassenger.setAdapter(passengerAdapter);
  }

  private void cancelOrder() {
    CancelActivity.start(fragment.getContext(), "KEY_TYPE_CANCEL_ORDER", wayUuid, orderUuid);
  }

  private void showPassengerInfo(AllPasOrderInfoEntity entity) {

    // At most one passenger dialog is open at a time.
    if (passengerInfoDialog != null) {
      passengerInfoDialog.dismiss();
    }

    passengerInfoDialog = new PassengerInfoDialog(fragment.getContext(), entity);
    passengerInfoDialog.create();
    passengerInfoDialog.show();
  }

  /**
   * The dialog argument is ignored; confirming always calls the driver through the presenter.
   */
  @SuppressWarnings("UnusedParameters")
  private void onCallConfirmed(Dialog dialog) {
    presenter.callDriver();
  }

  @OnClick({
      R.id.tv_detail_btn0,
      R.id.tv_detail_btn1,
      R.id.iv_detail_locate,
      R.id.tv_detail_btn2,
      R.id.tv_detail_btn3,
      R.id.iv_driver_info_call })
  public void onEvent(View view) {
    switch (view.getId()) {
      case R.id.tv_detail_btn0:
      case R.id.tv_detail_btn1:
        // The first two slots carry labels that change with the status, so the label text, not the
        // view id, picks the action.
        String text = ((TextView) view).getText().toString();

        if (text.equals(fragment.getText(R.string.detail_cancel_order))) {
          //取消订单
          cancelOrder();
        } else if (text.equals(fragment.getText(R.string.detail_help))) {
          //需要帮助
          presenter.openOrderDetail();
        } else if (text.equals(ResourceUtils.getString(R.string.contract_custom))) {
          //联系客服
          PhoneUtils.dial(fragment.getContext(),
              TextUtils.isEmpty(presenter.getContactPhone()) ? fragment.getString(
                  R.string.app_config_contact_us_phone) : presenter.getContactPhone());
        } else if (text.equals(fragment.getContext().getString(R.string.quick_help))) {
          //一键求助
          fragment.showCallPoliceDialog();
        }

        break;

      case R.id.iv_detail_locate:
        presenter.updateMapForStatus();
        break;
      case R.id.iv_driver_info_call:
        //司机信息--打电话
        if (presenter.isPrivacyNumberFirst()) {
          PrivacyNumberDialog dialog = new PrivacyNumberDialog(fragment.getContext());
          dialog.create();
          dialog.setOnConfirmListener(this::onCallConfirmed);
          dialog.show();

          // Marked right after show, whatever the user chooses, so the privacy dialog appears at
          // most once and later taps call the driver directly.
          presenter.disablePrivacyFirst();
        } else {
          presenter.callDriver();
        }

        break;
    }
  }

  void showAppointmentSuccess() {
    mLlCarpoolTitle.setVisibility(View.VISIBLE);
    mTvDetailTipTitle.setVisibility(View.VISIBLE);

    SpanBuilder.Builder spanBuilder =
        SpanBuilder.from(ResourceUtils.getString(R.string.carpool_successful_appointment_title_first));
    spanBuilder.setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
    spanBuilder.append(ResourceUtils.getString(R.string.carpool_successful_appointment_title_second));
    spanBuilder.setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.appointment_success_prompt_time));
    spanBuilder.append(ResourceUtils.getString(R.string.carpool_successful_appointment_title_third));
    spanBuilder.setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
    spanBuilder.into(mTvDetailTip);

    // With two labels, buttons 0 and 1 are shown and buttons 2 and 3 are hidden.
    setOnGoingButtons(R.string.detail_cancel_order, R.string.contract_custom);
  }

  void showWaitingForDeparture() {
    mLlCarpoolTitle.setVisibility(View.VISIBLE);
    mTvDetailTipTitle.setVisibility(View.GONE);

    SpanBuilder.Builder spanBuilder = SpanBuilder.from(
        ResourceUtils.getString(R.string.carpool_waiting_for_departure_title_first));
    spanBuilder.setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.waiting_for_departure));
    spanBuilder.append(ResourceUtils.getString(R.string.carpool_waiting_for_departure_title_second));
    spanBuilder.setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
    spanBuilder.into(mTvDetailTip);

    setOnGoingButtons(R.string.detail_cancel_order, R.string.contract_custom);
  }

  public void showHelpButtons() {
    mLlCarpoolTitle.setVisibility(View.GONE);
    mTvDetailTipTitle.setVisibility(View.GONE);
    setOnGoingButtons(R.string.detail_help, R.string.quick_help);
  }

  public void updateVisibility(OrderStatus status) {
    int ordinal = status.ordinal();

    // Visible for OrderStatus ordinals 2 through 7; for example ordinal 1 or 8 hides the whole
    // section, so the enum order matters.
    boolean visible = 1 < ordinal && ordinal <= 7;
    rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void setOnGoingButtons(int... text) {
    // 1 << 2 is 4, the size of mOnGoingBtns; labels past the fourth are ignored, and with no
    // labels all four buttons are hidden.
    for (int i = 0; i < 1 << 2; i++) {
      TextView btn = mOnGoingBtns.get(i);

      if (i < text.length) {
        btn.setVisibility(View.VISIBLE);
        btn.setText(text[i]);
      } else {
        btn.setVisibility(View.GONE);
      }
    }
  }

  void setFindPassengerVisible(boolean visible) {
    mTvFindPas.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * The orderUuid parameter shadows the field and must be non-null, because equals is called on
   * it.
   */
  void updateBottomTip(int joinStatus,
      String orderUuid,
      String activateOrderUuid,
      int activateOrderModule,
      String activatePassengerName) {

    TextView textView;
    String str;
    switch (joinStatus) {
      case 410:
        mLlDetailBottomTip.setVisibility(View.VISIBLE);

        // When the order being served is this one, the tip speaks to the passenger directly;
        // otherwise it names the other passenger, and the wording depends on whether
        // activateOrderModule is 3.
        if (orderUuid.equals(activateOrderUuid)) {
          textView = this.mTvBottomTip;
          str = "司机正在接您的路上，请耐心等待";
        } else {
          textView = this.mTvBottomTip;
          if (activateOrderModule == 3) {
            str =
                String.format("司机正在去接拼友%s，请遵守系统接送顺序", activatePassengerName);
          } else {
            str = String.format("司机正在去取拼友%s的物品，请遵守系统接送顺序", activatePassengerName);
          }
        }

        textView.setText(str);

        break;

      case 420:
        mLlDetailBottomTip.setVisibility(View.VISIBLE);

        textView = this.mTvBottomTip;
        str = "司机已到达，请尽快上车";
        textView.setText(str);
        break;

      case 500:
      // 510 and 520 share the text for 500; any other code leaves both visibility and text as they
      // were.
      case 510:
      case 520:
        mLlDetailBottomTip.setVisibility(View.VISIBLE);
        if (orderUuid.equals(activateOrderUuid)) {
          textView = this.mTvBottomTip;
          str = "司机正在送您，请遵守系统接送顺序";
        } else {
          textView = this.mTvBottomTip;
          if (activateOrderModule == 3) {
            str =
                String.format("司机正在去送接拼友%s，请遵守系统接送顺序", activatePassengerName);
          } else {
            str = String.format("司机正在去送拼友%s的物品，请遵守系统接送顺序", activatePassengerName);
          }
        }

        textView.setText(str);
        break;
    }
  }

  void hideBottomTip() {
    mLlDetailBottomTip.setVisibility(View.GONE);
  }

  void updatePassengers(List<AllPasOrderInfoEntity> entities, String orderId) {
    // The list needs at least two entries; null, empty or a single order (size 1) hides it.
    if (entities != null && entities.size() > 1) {
      mRvAllPassenger.setVisibility(View.VISIBLE);

      passengerAdapter.setOrders(entities, orderId);
    } else {
      mRvAllPassenger.setVisibility(View.GONE);
    }
  }

  public void showDriverInfo(DriverVO driverVO) {
    // A null driver shows the placeholder card with styled text in place of driver details.
    if (driverVO == null) {
      mRlDefaultDriver.setVisibility(View.VISIBLE);
      mLlDriverInfo.setVisibility(View.GONE);

      SpanBuilder.Builder spanBuilder =
          SpanBuilder.from(ResourceUtils.getString(R.string.carpool_driver_title_first));
      // The 12dp size, converted to pixels, is set once, right after the first segment.
      spanBuilder.setTextSize(DensityUtils.dp2px(fragment.getActivity(), 12.0F), false);
      spanBuilder.setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
      spanBuilder.append(ResourceUtils.getString(R.string.carpool_driver_title_second));
      spanBuilder.setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.appointment_success_prompt_time));
      spanBuilder.append(ResourceUtils.getString(R.string.carpool_driver_title_third));
      spanBuilder.setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
      spanBuilder.into(mTvCarpoolDriverDetails);
    } else {
      mRlDefaultDriver.setVisibility(View.GONE);
      mLlDriverInfo.setVisibility(View.VISIBLE);

      driverInfoHolder.setDriver(driverVO);
    }
  }

  /**
   * The fragment calls this on every ongoing-status update before its join-status switch, so
   * cancelOrder gets the latest ids.
   */
  public void setOrderIds(String wayUuid, String orderUuid) {
    this.wayUuid = wayUuid;
    this.orderUuid = orderUuid;
  }
}

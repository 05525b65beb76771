/*
 * Shows one carpool order's detail screen and swaps among six section holders as the order's
 * status changes. Dagger injection in onAttach gives the presenter the order id. onCreateView then
 * builds the holders over their sub-layouts, and the presenter pushes data back through the
 * CarpoolDetailView callbacks. onStatusChanged must run before showCarpoolOrder, showDriver and
 * showCoupon, because it stores the status those methods switch on and tells all six holders which
 * sections to show. Lifecycle calls pass through to the presenter: event bus registration spans
 * onCreateView to onDestroy, and pause and resume mirror the fragment's own.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.PayType;
import com.ellaria.gechuan.passenger.constant.WechatPayHelper;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.detail.carpool.holder.PostpaidHolder;
import com.ellaria.gechuan.passenger.module.needhelp.NeedHelpActivity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.pay.PayManager;
import com.ellaria.gechuan.utils.CallUtils;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/carpool/detail")
public class CarpoolDetailFragment extends AuthFragment implements CarpoolDetailView {

  /**
   * Injected in onAttach; the view callbacks and every holder rely on it, so it is null until
   * attach finishes.
   */
  @Inject CarpoolDetailPresenter presenter;

  @BindView(R.id.title_left) ImageView mTitleLeft;
  @BindView(R.id.title_center) TextView mTvHeadTitle;
  @BindView(R.id.title_right) TextView mTitleRight;
  @BindView(R.id.tv_appointment_success) TextView mTvAppointmentSuccess;

  /**
   * Created in onCreateView; each wraps one sub-layout, and onStatusChanged shows or hides it.
   */
  private CarpoolDetailHolder detailHolder;
  private CarpoolPayHolder payHolder;
  private CarpoolSubscribeHolder subscribeHolder;
  private CarpoolCompletedHolder completedHolder;
  private CarpoolCancelHolder cancelHolder;
  private PostpaidHolder postpaidHolder;

  /**
   * Latest status from the presenter, null until the first onStatusChanged; showCarpoolOrder and
   * showDriver switch on it, and a switch on a null enum throws NullPointerException.
   */
  private OrderStatus status;
  /**
   * Text of the previous status, kept to spot one transition in onStatusChanged; it starts empty,
   * so the first call never matches.
   */
  private String lastStatusText = "";

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Injection must finish before the next statement, which hands the presenter the id stored in
    // the fragment arguments under ORDER_ID.
    DaggerCarpoolDetailComponent.builder()
        .appComponent(Application.getAppComponent())
        .carpoolDetailModule(new CarpoolModule(this))
        .build()
        .inject(this);

    presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_carpool_detail, container, false);
    ButterKnife.bind(this, rootView);

    // Each holder gets the presenter and this fragment so its buttons can call back; all must
    // exist before any presenter callback reaches them.
    payHolder = new CarpoolPayHolder(rootView.findViewById(R.id.rl_carpool_paying), presenter, this);
    subscribeHolder =
        new CarpoolSubscribeHolder(rootView.findViewById(R.id.rl_carpool_subscribe), presenter, this);
    detailHolder =
        new CarpoolDetailHolder(rootView.findViewById(R.id.rl_carpool_come_over), presenter, this);
    completedHolder =
        new CarpoolCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
    cancelHolder = new CarpoolCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);
    postpaidHolder = new PostpaidHolder(rootView.findViewById(R.id.rlPostpaid), presenter, this);

    mTvAppointmentSuccess.setText(
        this.getResources().getString(R.string.appointment_success_driver));
    // Paired with unregisterEventBus in onDestroy; moving either call breaks the pairing.
    presenter.registerEventBus();
    return rootView;
  }

  @OnClick({ R.id.title_left, R.id.title_right }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_left:
        getActivity().finish();
        break;
      case R.id.title_right:
        // The right title action is visible only for the first two statuses (see onStatusChanged),
        // and it opens the subscribe holder's cancel dialog.
        subscribeHolder.showCancelDialog();
        break;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.unregisterEventBus();
    presenter.clearRoute();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.pause();
    // Closes any pay dialog when the fragment leaves the foreground.
    payHolder.dismissPayDialog();
  }

  @Override public void onResume() {
    super.onResume();
    presenter.resume();
  }

  @Override public void showCarpoolOrder(CarpoolOrderVO orderVO) {
    switch (status) {
      case CANCELED:
        mTvHeadTitle.setText(R.string.canceled);
        cancelHolder.setOrder(orderVO);
        break;
      case APPOINTMENT:
        mTvHeadTitle.setText(R.string.waiting_for_confirmation);
        subscribeHolder.startCountdown(orderVO);
        break;
      case PAYING:
        mTvHeadTitle.setText(R.string.paying_title);
        payHolder.showOrder(orderVO);
        break;
      case COMPLETED:
        mTvHeadTitle.setText(R.string.complete_title);
        completedHolder.setOrder(orderVO);
        break;
      case ARRANGED:
      case SET_OUT:
      case COME_OVER:
      case ARRIVE:
      case PICK:
      case ON_GOING:
        // The ids are stored before the join-status switch, so the detail holder's cancel button
        // has them whatever the join status is.
        detailHolder.setOrderIds(orderVO.getWayUuid(), orderVO.getUuid());
        // joinStatus refines the ongoing statuses; any code other than 300, 400, 410, 420, 430 and
        // 500 changes nothing here beyond the stored ids.
        switch (orderVO.getJoinStatus()) {
          case 300:
            mTvHeadTitle.setText(R.string.successful_appointment);
            detailHolder.showAppointmentSuccess();
            break;
          case 400:
            mTvHeadTitle.setText(R.string.waiting_for_departure);
            detailHolder.setFindPassengerVisible(true);
            detailHolder.showWaitingForDeparture();
            detailHolder.updatePassengers(orderVO.getAllPassengerOrderInfo(), orderVO.getUuid());
            detailHolder.hideBottomTip();
            break;
          case 410:
            mTvHeadTitle.setText(R.string.come_over_title);
            detailHolder.setFindPassengerVisible(false);
            detailHolder.updatePassengers(orderVO.getAllPassengerOrderInfo(), orderVO.getUuid());
            // The bottom tip compares this order with the one the driver is serving now; join
            // statuses 400 and 430 hide the tip instead.
            detailHolder.updateBottomTip(orderVO.getJoinStatus(), orderVO.getUuid(),
                orderVO.getActivateOrderUuid(), orderVO.getActivateOrderModule(),
                orderVO.getActivatePassengerName());
            detailHolder.showHelpButtons();
            break;
          case 420:
            mTvHeadTitle.setText(R.string.arrived_title);
            detailHolder.setFindPassengerVisible(false);
            detailHolder.updatePassengers(orderVO.getAllPassengerOrderInfo(), orderVO.getUuid());
            detailHolder.updateBottomTip(orderVO.getJoinStatus(), orderVO.getUuid(),
                orderVO.getActivateOrderUuid(), orderVO.getActivateOrderModule(),
                orderVO.getActivatePassengerName());
            detailHolder.showHelpButtons();
            break;
          case 430:
            mTvHeadTitle.setText(R.string.oncar_title);
            detailHolder.setFindPassengerVisible(false);
            detailHolder.updatePassengers(orderVO.getAllPassengerOrderInfo(), orderVO.getUuid());
            detailHolder.hideBottomTip();
            detailHolder.showHelpButtons();
            break;
          case 500:
            mTvHeadTitle.setText(R.string.ongoing_title);
            detailHolder.setFindPassengerVisible(false);
            detailHolder.updatePassengers(orderVO.getAllPassengerOrderInfo(), orderVO.getUuid());
            detailHolder.updateBottomTip(orderVO.getJoinStatus(), orderVO.getUuid(),
                orderVO.getActivateOrderUuid(), orderVO.getActivateOrderModule(),
                orderVO.getActivatePassengerName());
            detailHolder.showHelpButtons();
            break;
        }
        break;
      case EVALUATE:
        mTvHeadTitle.setText(R.string.evaluating_title);
        completedHolder.setOrder(orderVO);
        break;
      case POSTPAID:
        // The postpaid branch leaves the header title as it was.
        postpaidHolder.bindOrder(orderVO);
        break;
    }
  }

  @Override public void showToast(String msg) {
    // Despite the name, the message appears in a confirm dialog whose only button dismisses it.
    ConfirmDialog dialog = new ConfirmDialog(getContext());
    dialog.create();
    dialog.setMessage(msg);
    dialog.setPositiveButton(getString(R.string.confirm), ConfirmDialog::dismiss);
    dialog.show();
  }

  @Override public void showAdList(List<AdFixedVO> result) {
    completedHolder.setAdList(result);
  }

  @Override public void showWechatInfo(WechatEntity info) {
    // Both payment callbacks hand off to helpers without touching any view.
    WechatPayHelper.getInstance(getContext()).pay(info);
  }

  @Override public void showPaymentLink(String payUrl) {
    PayManager.getInstance(getContext()).payAsync(payUrl);
  }

  @Override public void showTags(List<TagVO> tags) {
    completedHolder.setTags(tags);
  }

  @Override public void showDriver(DriverVO driverVO) {
    // Driver info goes to the holder that is visible for the current status; statuses not listed,
    // such as APPOINTMENT, PAYING and CANCELED, drop it.
    switch (status) {
      case EVALUATE:
      case COMPLETED:
        completedHolder.setDriver(driverVO);
        break;
      case ARRANGED:
      case SET_OUT:
      case COME_OVER:
      case ARRIVE:
      case PICK:
      case ON_GOING:
        detailHolder.showDriverInfo(driverVO);
        break;
      case POSTPAID:
        postpaidHolder.bindDriver(driverVO);
        break;
    }
  }

  @Override public void openNeedHelp(String orderId) {
    NeedHelpActivity.start(getContext(), orderId);
  }

  @Override public void onEvaluated(int star, String orderId, String name) {
    // The title is set directly and not through onStatusChanged, so the stored status stays the
    // same.
    showMessage(getString(R.string.eva_successe));
    mTvHeadTitle.setText(R.string.complete_title);
    completedHolder.onEvaluated(star, orderId, name);
  }

  @Override public void onStatusChanged(OrderStatus status, String statusName) {
    this.status = status;

    // Depends on the declaration order of OrderStatus: ordinals 0 and 1 show the right title
    // action, and 2 and above hide it, so reordering the enum changes this.
    int ordinal = this.status.ordinal();
    mTitleRight.setVisibility(ordinal < 2 ? View.VISIBLE : View.GONE);

    // Each holder decides its own visibility from the same status; postpaidHolder gets the
    // parameter, which equals the field at this point.
    payHolder.setPayState(this.status);
    subscribeHolder.setStateVisibility(this.status);
    detailHolder.updateVisibility(this.status);
    completedHolder.updateVisibility(this.status);
    cancelHolder.updateVisibility(this.status);
    postpaidHolder.updateVisibility(status);

    // Reload the page once when the order moves from awaiting payment to awaiting evaluation
    if (status.toString().equals("待评价") && lastStatusText.equals("待支付")) {
      PreferenceHelper helper = new PreferenceHelper(getContext());
      helper.put("reload", true);
      // Posts restartActivity to this thread's looper to run 500 ms later, after this method has
      // returned.
      new Handler().postDelayed(this::restartActivity, 500);
    }
    // Updated on every call, so only a direct move between the two texts triggers the reload.
    lastStatusText = status.toString();
  }

  @Override public void showCoupon(CouponVO coupon) {
    // Coupons go to the postpaid holder only in POSTPAID; every other status, null included, sends
    // them to the pay holder.
    if (status == OrderStatus.POSTPAID) {
      postpaidHolder.applyCoupon(coupon);
    } else {
      payHolder.applyCoupon(coupon);
    }
  }

  @Override public void pausePayHolder() {
    // The null check covers calls made before onCreateView has created the holders.
    if (payHolder != null) {
      payHolder.dismissPayDialog();
    }
  }

  public void restartActivity() {
    // Reuses the activity's own intent so the restarted screen gets the same extras; transitions
    // are set to zero before and after finish to suppress animation both ways.
    Intent intent = getActivity().getIntent();
    getActivity().overridePendingTransition(0, 0);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    getActivity().finish();
    getActivity().overridePendingTransition(0, 0);
    startActivity(intent);
  }

  public void showCallPoliceDialog() {
    ConfirmDialog dialog = new ConfirmDialog(getContext());
    dialog.create();
    dialog.setTitle(getString(R.string.call_police_dialog_title));
    dialog.setMessage(getString(R.string.call_police_dialog_content));
    // Confirm closes the dialog first, then dials the fixed number from the current activity
    // rather than this fragment's context.
    dialog.setPositiveButton(getString(R.string.confirm), (dlg) -> {
      dlg.dismiss();
      CallUtils.call(Application.getCurrentActivity(), "110");
    });
    dialog.setNegativeButton(getString(R.string.cancel), ConfirmDialog::dismiss);
    dialog.show();
  }

  public void payWithMethod(PayType payMethod) {
    // Each of the three pay types leads to one presenter call; any other value does nothing.
    if (payMethod == PayType.ALI_PAY) {
      presenter.cancelCarpool();
    } else if (payMethod == PayType.WECHAT_PAY) {
      presenter.completeOrder();
    } else if (payMethod == PayType.CASH_PAY) {
      presenter.payCarpool();
    }
  }
}

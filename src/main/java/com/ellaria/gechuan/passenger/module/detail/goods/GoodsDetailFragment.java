/*
 * Shows one goods-delivery order as a detail screen. The presenter is injected in onAttach and
 * given the order id and service type from the arguments. onCreateView then builds five holders,
 * one per sub-layout, each sharing that presenter and this fragment. The presenter calls
 * showOrderStatus first, which stores the status and picks which holder is visible. Later
 * callbacks such as showCarpoolOrder and showDriver switch on that stored status, so they must not
 * arrive before it: a switch on a null enum throws NullPointerException. The join status and
 * receipt code kept from the last order decide what the title-right button does.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import android.content.Context;
import android.os.Bundle;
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
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.PayType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.constant.WechatPayHelper;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.needhelp.NeedHelpActivity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.pay.PayManager;
import com.ellaria.gechuan.utils.CallUtils;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;
import com.ellaria.gechuan.view.dialog.ReceiptDialog;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/goods/detail")
public class GoodsDetailFragment extends AuthFragment implements GoodsDetailView {

    /**
     * Written only by showOrderStatus; read by showCarpoolOrder and showDriver to route data to
     * the matching holder.
     */
    private OrderStatus orderStatus;

    /**
     * Updated only for the in-progress statuses in showCarpoolOrder, so it keeps its last value,
     * or 0 before any such order, in every other state.
     */
    private int joinStatus;

    /**
     * The holders are null until onCreateView creates them, so view callbacks must not come before
     * the view exists.
     */
    private GoodsPayHolder payHolder;

    private GoodsDetailHolder detailHolder;

    private GoodsSubscribeHolder subscribeHolder;

    private GoodsCompletedHolder completedHolder;

    private GoodsCancelHolder cancelHolder;

    @BindView(R.id.title_left)
    ImageView mTitleLeft;

    @BindView(R.id.title_center)
    TextView mTvHeadTitle;

    @BindView(R.id.title_right)
    TextView mTitleRight;

    @BindView(R.id.tv_appointment_success)
    TextView mTvAppointMentSuccess;

    /**
     * Injected in onAttach, which runs before onCreateView, so the presenter already exists when
     * the holders are built with it.
     */
    @Inject
    CarpoolDetailPresenter presenter;

    /**
     * Cached from every order shown, so the receipt dialog in onClick shows the code from the
     * latest order.
     */
    private String receiptCode;
    /**
     * Fills the holder that showOrderStatus made visible, sets the title, and caches the receipt
     * code before branching.
     */
    @Override
    public void showCarpoolOrder(CarpoolOrderVO order) {
        this.receiptCode = order.getReceiptCode();
        switch (orderStatus) {
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.bindOrder(order);
                break;

            case APPOINTMENT:
                mTvHeadTitle.setText(R.string.waiting_for_confirmation);
                subscribeHolder.bindOrder(order);
                break;

            case ARRANGED:
            case SET_OUT:
            case COME_OVER:
            case PICK:
            case ARRIVE:
            case ON_GOING:
                // Stored so a later title-right click can tell whether the receipt-code button is
                // showing.
                joinStatus = order.getJoinStatus();
                detailHolder.setOrderInfo(order.getWayUuid(), order.getUuid(), order.getTypeModule(),
                        order.getJoinStatus(), order.getActualFare());
                // Cases that return skip showHelpState below; only 410, 420, 430 and 500 break out
                // and reach it.
                switch (order.getJoinStatus()) {
                    case 400:
                        mTvHeadTitle.setText(R.string.waiting_for_departure);
                        detailHolder.setFindPassengerVisible(true);
                        // Status 400 alone shows the find-passenger row and the waiting state; it
                        // hides the bottom tip and returns without the help state.
                        detailHolder.showWaitingState();
                        detailHolder.updatePassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.hideBottomTip();
                        return;

                    case 410:
                        mTvHeadTitle.setText("等待取件");
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.updatePassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        // The bottom tip gets the order uuid plus the active order's uuid, module
                        // and passenger name, for 410, 420 and 500.
                        detailHolder.updateBottomTip(order.getJoinStatus(), order.getUuid(),
                                order.getActivateOrderUuid(), order.getActivateOrderModule(),
                                order.getActivatePassengerName());
                        break;

                    case 420:
                        mTvHeadTitle.setText("待取件");
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.updatePassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.updateBottomTip(order.getJoinStatus(), order.getUuid(),
                                order.getActivateOrderUuid(), order.getActivateOrderModule(),
                                order.getActivatePassengerName());
                        break;

                    case 300: // 预约成功
                        mTvHeadTitle.setText(R.string.successful_appointment);
                        // Only the appointment state is shown here; the passenger list and bottom
                        // tip keep whatever they showed before.
                        detailHolder.showAppointmentState();
                        return;

                    case 430:
                        this.mTvHeadTitle.setText("已取件");
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.updatePassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.hideBottomTip();
                        break;
                    case 500:
                        // Status 500 turns the title-right view, which showOrderStatus hid for
                        // in-progress orders, into a visible button whose click opens the receipt
                        // dialog.
                        mTitleRight.setTextColor(getResources().getColor(R.color.primary));
                        mTitleRight.setText("获取收件码");
                        mTitleRight.setVisibility(View.VISIBLE);
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.updatePassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.updateBottomTip(order.getJoinStatus(), order.getUuid(),
                                order.getActivateOrderUuid(), order.getActivateOrderModule(),
                                order.getActivatePassengerName());
                        break;
                    default:
                        // Unknown join statuses leave the title and holders unchanged.
                        return;
                }
                detailHolder.showHelpState();
                break;

            case COMPLETED:
                mTvHeadTitle.setText(R.string.complete_title);
                completedHolder.bindOrder(order);
                break;
            case EVALUATE:
                mTvHeadTitle.setText(R.string.evaluating_title);
                completedHolder.bindOrder(order);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.bindOrder(order);
                break;
        }

    }

    /**
     * Stores the status first, then shows only the holder for it and sets the title-right view. It
     * is visible only for PAYING and APPOINTMENT, where clicking it opens the cancel dialog.
     */
    @Override
    public void showOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
        switch (orderStatus) {
            case PAYING:
                mTitleRight.setVisibility(View.VISIBLE);
                payHolder.setVisible(true);
                subscribeHolder.setVisible(false);
                detailHolder.setHolderVisible(false);
                completedHolder.setVisible(false);
                break;

            case APPOINTMENT:
                mTitleRight.setVisibility(View.VISIBLE);
                payHolder.setVisible(false);
                subscribeHolder.setVisible(true);
                detailHolder.setHolderVisible(false);
                completedHolder.setVisible(false);
                break;

            case ARRANGED:
            case SET_OUT:
            case COME_OVER:
            case ARRIVE:
            case PICK:
            case ON_GOING:
                mTitleRight.setVisibility(View.GONE);
                payHolder.setVisible(false);
                subscribeHolder.setVisible(false);
                detailHolder.setHolderVisible(true);
                completedHolder.setVisible(false);
                break;

            case COMPLETED:
            case EVALUATE:
                mTitleRight.setVisibility(View.GONE);
                payHolder.setVisible(false);
                subscribeHolder.setVisible(false);
                detailHolder.setHolderVisible(false);
                completedHolder.setVisible(true);
                break;

            // Returns before the shared hide below so the cancel holder stays visible.
            case CANCELED:
                mTitleRight.setVisibility(View.GONE);
                payHolder.setVisible(false);
                subscribeHolder.setVisible(false);
                detailHolder.setHolderVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                return;

            default:
                // A status not listed changes no visibility and leaves the cancel holder as it
                // was.
                return;
        }
        // Reached by every listed status except CANCELED, so the cancel holder is hidden whenever
        // another holder is shown.
        cancelHolder.setVisible(false);
    }

    @Override
    public void showAds(List<AdFixedVO> ads) {
        completedHolder.setAds(ads);
    }

    @Override
    public void showWechat(WechatEntity entity) {
        WechatPayHelper.getInstance(getContext()).pay(entity);
    }

    @Override
    public void showError(String orderString) {
        // Hands the received order string to PayManager's asynchronous payment.
        PayManager.getInstance(getContext()).payAsync(orderString);
    }

    @Override
    public void showTags(List<TagVO> tags) {
        completedHolder.setTags(tags);
    }

    /**
     * Driver data is used only in the in-progress and finished states; in any other state it is
     * dropped.
     */
    @Override
    public void showDriver(DriverVO driver) {
        switch (orderStatus) {
            case ARRANGED:
            case SET_OUT:
            case COME_OVER:
            case PICK:
            case ARRIVE:
            case ON_GOING:
                detailHolder.showDriverInfo(driver);
                break;

            case COMPLETED:
            case EVALUATE: {
                completedHolder.setDriver(driver);
            }
        }

    }

    @Override
    public void showPrice(String price) {
        NeedHelpActivity.start(getContext(), price);
    }

    /**
     * Reports success, moves the title to the completed state and lets the completed holder show
     * the evaluation from the given reason, type and string.
     */
    @Override
    public void showCancelInfo(int reason, String type, String orderString) {
        showMessage(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.complete_title);
        completedHolder.showEvaluation(reason, type, orderString);
    }

    @Override
    public void showCoupon(CouponVO coupon) {
        payHolder.setCoupon(coupon);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Building the component fills the @Inject presenter; GoodsDetailModule is given this
        // fragment.
        GoodsDetailComponent.builder()
                .commonComponent(Application.getAppComponent())
                .goodsModule(new GoodsDetailModule(this))
                .build().inject(this);

        // The arguments bundle must be set, holding "ORDER_ID" and a ServiceType under "CAR_TYPE";
        // without the bundle getArguments() is null and this line throws.
        presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
        presenter.onServiceTypeChanged((ServiceType) getArguments().getSerializable("CAR_TYPE"));
    }

    @OnClick({
            R.id.title_left, R.id.title_right
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                getActivity().finish();
                break;
            case R.id.title_right:
                // With join status 500 the button shows the cached receipt code in a dialog that
                // closes on its single button. In any other state, which covers PAYING and
                // APPOINTMENT where the button is visible, it opens the subscribe holder's cancel
                // dialog.
                if (joinStatus == 500) {
                    ReceiptDialog dialog = new ReceiptDialog(getContext());
                    dialog.create();
                    dialog.setContent(receiptCode);
                    dialog.setButton("我知道了", ReceiptDialog::dismiss);
                    dialog.show();
                } else {
                    subscribeHolder.showCancelDialog();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is an inherited field; ButterKnife binds the title views from it before the
        // holders are built.
        rootView = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        ButterKnife.bind(this, rootView);
        // Each holder wraps one sub-layout of the same root and shares the presenter and this
        // fragment, so all of them drive the same order.
        payHolder = new GoodsPayHolder(rootView.findViewById(R.id.ll_goods_paying), presenter, this);
        subscribeHolder = new GoodsSubscribeHolder(rootView.findViewById(R.id.rl_goods_subscribe), presenter, this);
        detailHolder = new GoodsDetailHolder(rootView.findViewById(R.id.rl_carpool_come_over), presenter, this);
        completedHolder = new GoodsCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new GoodsCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);
        mTvAppointMentSuccess.setText(getResources().getString(R.string.appointment_success_driver));
        // Registered here and unregistered in onDestroy, so events reach the presenter for as long
        // as the fragment lives.
        presenter.registerEvents();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterEvents();
        presenter.onPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        // Closes any dialog the pay holder has open when the screen pauses.
        payHolder.dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * Asks for confirmation first. Only the confirm button dismisses the dialog and places the
     * call, using the current activity from Application rather than this fragment's context.
     */
    public void callPolice() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.create();
        dialog.setTitle(getString(R.string.call_police_dialog_title));
        dialog.setContent(getString(R.string.call_police_dialog_content));
        dialog.setConfirmButton(getString(R.string.confirm), (c) -> {
            c.dismiss();
            CallUtils.call(Application.getCurrentActivity(), "110");
        });
        dialog.setCancelButton(getString(R.string.cancel), ConfirmDialog::dismiss);
        dialog.show();
    }

    /**
     * Maps the chosen pay type to a presenter call: ALI_PAY calls prepareOrder, WECHAT_PAY calls
     * requestCancel and CASH_PAY calls payOrder. Any other value, null included, does nothing.
     */
    public void selectPayType(PayType payType) {
        if (payType == PayType.ALI_PAY) {
            presenter.prepareOrder();
        } else if (payType == PayType.WECHAT_PAY) {
            presenter.requestCancel();
        } else if (payType == PayType.CASH_PAY) {
            presenter.payOrder();
        }
    }
}

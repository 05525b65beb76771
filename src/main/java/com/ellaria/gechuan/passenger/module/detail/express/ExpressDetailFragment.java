/*
 * Shows one express order's detail screen by switching among four holders, one per trip status,
 * each owning a region of the same layout. onAttach injects the presenter and gives it the order
 * id and car type from the arguments. onCreateView builds the holders around that presenter and
 * only then asks it to register and load. The presenter answers through the view methods, and
 * setOrderStatus must come first, because showOrder and showDriverInfo pick their holder from the
 * stored status. Pause, resume and destroy are forwarded to the presenter, and the holders call
 * back into the fragment for dialogs.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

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
import com.ellaria.gechuan.passenger.constant.PayType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.constant.TripStatus;
import com.ellaria.gechuan.passenger.constant.WechatPayHelper;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.needhelp.NeedHelpActivity;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.pay.PayManager;
import com.ellaria.gechuan.utils.CallUtils;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 快车订单详情
 */
@Route(path = "/express/detail")
public class ExpressDetailFragment extends AuthFragment implements ExpressDetailView {
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;                  //标题
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;                 //返回按钮

    @Inject
    ExpressDetailPresenter presenter;

    /**
     * Each holder wraps one sibling region of fragment_taxi_detail and exists only after
     * onCreateView, so every view method that touches a holder needs the view to be created.
     */
    private ExpressDetailHolder onGoingHolder;
    private ExpressDetailPayHolder payingHolder;
    private ExpressDetailCompletedHolder completedHolder;
    private ExpressDetailCancelHolder cancelHolder;

    /**
     * Holds the last value passed to setOrderStatus and is null until then; showOrder and
     * showDriverInfo switch on it, and a switch on a null enum throws NullPointerException.
     */
    private TripStatus orderStatus;

    private void setupHeader() {
        mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
    }


    /**
     * Ads go to the completed holder whatever the current status is.
     */
    @Override
    public void showAdvertisements(List<AdFixedVO> adFixedVOS) {
        completedHolder.showAds(adFixedVOS);
    }

    @Override
    public void showWechatInfo(WechatEntity info) {
        // Hands the payment info to the WeChat helper tied to this context, which starts the
        // payment.
        WechatPayHelper.getInstance(getContext()).pay(info);
    }

    @Override
    public void showTip(String orderUuid) {
        PayManager.getInstance(getContext()).payAsync(orderUuid);
    }

    @Override
    public void showTags(List<TagVO> tagVOS) {
        completedHolder.showEvaluated(tagVOS);
    }

    @Override
    public void showDriverInfo(DriverVO driverInfo) {
        // CANCELED and any status not listed drop the driver info, because no case handles them.
        switch (orderStatus) {
            case ON_GOING:
                onGoingHolder.setDriverInfo2(driverInfo);
                break;
            case PAYING:
                payingHolder.bindDriver(driverInfo);
                break;
            case COMPLETED:
                completedHolder.bindDriver(driverInfo);
                break;
        }
    }

    @Override
    public void showTitle(String title) {
        // The received title is not shown here; it becomes the title of the help screen that is
        // opened.
        NeedHelpActivity.start(getContext(), title);
    }

    @Override
    public void showDialog(int level, String tagUuid, String content) {
        // Runs once an evaluation has been submitted: it shows the success message, switches the
        // header to the completed title and fills the completed holder with the submitted level,
        // tag and text.
        showMessage(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        completedHolder.bindEvaluated(level, tagUuid, content);
    }

    @Override
    public void showCoupon(CouponVO couponInfo) {
        payingHolder.selectCoupon(couponInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because the holders built there are handed
        // presenter.
        DaggerExpressDetailComponent.builder().appComponent(Application.getAppComponent()).module(new ExpressDetailModule(this)).build().inject(this);
        // getArguments() must be non-null and carry ORDER_ID and CAR_TYPE; the cast throws
        // ClassCastException if CAR_TYPE holds another serializable type.
        presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
        presenter.setServiceType((ServiceType) getArguments().getSerializable("CAR_TYPE"));

    }

    @OnClick({R.id.img_head_left})
    public void onClick(View view) {
        if (view.getId() == R.id.img_head_left) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);
        // Only the header container is bound, so the title and back button must sit inside
        // fl_detail_header; each holder binds its own region.
        ButterKnife.bind(this, rootView.findViewById(R.id.fl_detail_header));
        setupHeader();

        onGoingHolder = new ExpressDetailHolder(rootView.findViewById(R.id.rl_come_over), presenter, this);
        payingHolder = new ExpressDetailPayHolder(rootView.findViewById(R.id.rl_taxi_paying), presenter, this);
        completedHolder = new ExpressDetailCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new ExpressDetailCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);
        // This call comes after all four holders exist, since the view methods the presenter
        // answers through, such as setOrderStatus and showOrder, use them.
        presenter.registerAndLoadConfig();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
        presenter.resetMapOverlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        // Dismisses the paying holder's coupon dialog on every pause, whatever the current status.
        payingHolder.cancelCouponDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }


    /**
     * Reached from the on-going holder's quick help button; the positive button dismisses the
     * dialog and then dials the fixed number through the current activity.
     */
    void showPoliceDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.build();
        confirmDialog.setTitle(getString(R.string.call_police_dialog_title));
        confirmDialog.setContent(getString(R.string.call_police_dialog_content));
        confirmDialog.setPositiveButton(getString(R.string.confirm), dialog -> {
            dialog.dismiss();
            CallUtils.call(Application.getCurrentActivity(), "110");
        });
        confirmDialog.setNegativeButton(getString(R.string.cancel), ConfirmDialog::dismiss);
        confirmDialog.show();
    }

    @Override
    public void showOrder(OrderVO orderInfo) {
        // The title and holder state are chosen first by the stored status and then by the order's
        // sub-status. For example, ON_GOING with sub-status 220 sets the arrived title and the
        // arrived buttons, and 300 and 400 share the on-going state. A sub-status not listed
        // changes neither title nor buttons, but the order is still stored below.
        switch (orderStatus) {
            case ON_GOING: {
                switch (orderInfo.getSubStatus()) {
                    case 200:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        onGoingHolder.showRepliedState(orderInfo.getDepartTime());
                        break;
                    case 210:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        onGoingHolder.showComeOverState();
                        break;
                    case 220:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        onGoingHolder.showArrivedState();
                        break;
                    case 300:
                    case 400:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        onGoingHolder.showOnGoingState();
                        break;
                    case 610:
                        // 610 only changes the title; the holder's tip and buttons keep their
                        // earlier state.
                        mTvHeadTitle.setText(R.string.complete_title);
                        break;
                }
                // The order is stored here because the holder's cancel and share buttons read it
                // when clicked.
                onGoingHolder.setOrder(orderInfo);
                presenter.loadCurrentAddress();
                break;
            }
            case PAYING: {
                mTvHeadTitle.setText(R.string.paying_title);
                payingHolder.bindOrder(orderInfo);
                break;
            }
            case COMPLETED: {
                // Sub-status 600 gives the evaluating title and 610 the completed one; any other
                // value keeps the current title.
                switch (orderInfo.getSubStatus()) {
                    case 600:
                        mTvHeadTitle.setText(R.string.evaluating_title);
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.completed_title);
                        break;
                }
                completedHolder.bindOrder(orderInfo);
                break;
            }
            case CANCELED: {
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.bindOrder(orderInfo);
                break;
            }
        }
    }

    /**
     * 选择支付方式
     *
     * @param payType 支付方式
     */
    public void handlePayType(PayType payType) {
        if (payType == PayType.ALI_PAY) {
            presenter.cancelOrder();
        } else if (payType == PayType.WECHAT_PAY) {
            presenter.payExpressOrder();
        } else if (payType == PayType.CASH_PAY) {
            presenter.requestPayment();
        }
    }

    @Override
    public void setOrderStatus(TripStatus status) {
        orderStatus = status;
        // ON_GOING and PAYING break out of the switch, so the two lines after it hide the
        // completed and cancel regions. COMPLETED and CANCELED set all four regions, close the
        // coupon dialog and return early. Any other status is recorded but leaves every region as
        // it was.
        switch (status) {
            case ON_GOING:
                onGoingHolder.setVisible(true);
                payingHolder.setVisible(false);
                break;
            case PAYING:
                onGoingHolder.setVisible(false);
                payingHolder.setVisible(true);
                break;
            case COMPLETED:
                onGoingHolder.setVisible(false);
                payingHolder.setVisible(false);
                completedHolder.setVisible(true);
                cancelHolder.setVisible(false);
                payingHolder.cancelCouponDialog();
                return;
            case CANCELED:
                onGoingHolder.setVisible(false);
                payingHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                payingHolder.cancelCouponDialog();
                return;
            default:
                return;
        }
        completedHolder.setVisible(false);
        cancelHolder.setVisible(false);
    }

    @Override
    public void showCouponDialog() {
        payingHolder.showCouponDialog();
    }

}

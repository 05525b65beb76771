/*
 * Shows the detail screen of one taxi order by switching among four panels (ongoing, paying,
 * completed, canceled) that share one root layout and one presenter. onAttach builds the
 * dependency component, injects the presenter and hands it the order id and service type from the
 * fragment arguments. onCreateView binds the header, creates one holder per panel and registers
 * the presenter on the event bus. The presenter calls back through TaxiDetailView: showUserInfo
 * stores the trip status and toggles panel visibility, and later callbacks such as showOrder and
 * showDriver send their data to the panel for that stored status.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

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
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.PayType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.constant.TripStatus;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.pay.PayManager;
import com.ellaria.gechuan.passenger.constant.WechatPayHelper;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.needhelp.NeedHelpActivity;
import com.ellaria.gechuan.utils.CallUtils;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * ARouter path under which this fragment is looked up and created by the router.
 */
@Route(path = "/taxi/detail")
public class TaxiDetailFragment extends AuthFragment implements TaxiDetailView {

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;

    @Inject
    TaxiDetailPresenter presenter;

    /**
     * Each holder wraps one panel of the root layout and is created in onCreateView, so the show*
     * callbacks that touch a holder need onCreateView to have run first.
     */
    private TaxiDetailHolder onGoingHolder;
    private TaxiDetailPayHolder payHolder;
    private TaxiDetailCompletedHolder completedHolder;
    private TaxiDetailCancelHolder cancelHolder;

    /**
     * Set only by showUserInfo. showOrder and showDriver switch on it, and a switch on a null enum
     * throws NullPointerException, so showUserInfo must arrive before either of them.
     */
    private TripStatus status;

    private void setBackIcon() {
        mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
    }

    @Override
    public void showAds(List<AdFixedVO> ads) {
        // Ads go to the completed panel whatever the current status is.
        completedHolder.setAds(ads);
    }

    @Override
    public void showWechat(WechatEntity entity) {
        // The presenter builds the payment entity; this only hands it to the shared WeChat pay
        // helper.
        WechatPayHelper instance = WechatPayHelper.getInstance(getContext());
        instance.pay(entity);
    }

    @Override
    public void showMessage2(String s) {
        // The string from the presenter is passed unchanged to the payment manager, which runs the
        // payment asynchronously.
        PayManager.getInstance(getContext()).payAsync(s);
    }

    @Override
    public void showTags(List<TagVO> tag) {
        completedHolder.setTags(tag);
    }

    @Override
    public void showDriver(DriverVO driver) {
        // CANCELED has no case, so driver data that arrives for a canceled trip is ignored.
        switch (status) {
            case ON_GOING:
                onGoingHolder.setDriverInfo4(driver);
                break;
            case PAYING:
                payHolder.bindDriver(driver);
                break;
            case COMPLETED:
                completedHolder.setDriver(driver);
                break;
        }
    }

    @Override
    public void showPhone(String phone) {
        NeedHelpActivity.start(getContext(), phone);
    }

    @Override
    public void showPayResult(int type, String resultNo, String payNo) {
        // The title is switched here as well as in showOrder, so the header reads completed right
        // after payment, before any order refresh arrives.
        showToast(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        completedHolder.showEvaluateSuccess(type, resultNo, payNo);
    }

    @Override
    public void showCoupon(CouponVO coupon) {
        payHolder.onCouponSelected(coupon);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter field stays null until inject runs, so this injection must come before the
        // two presenter calls below.
        TaxiDetailComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .taxiDetailModule(new TaxiDetailModule(this))
                .build()
                .inject(this);

        // 赋值
        presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
        // The arguments must carry ORDER_ID and a ServiceType under CAR_TYPE; any other
        // Serializable under that key fails the cast with ClassCastException.
        presenter.setDetailType((ServiceType) getArguments().getSerializable("CAR_TYPE"));
    }

    @OnClick({R.id.img_head_left})
    public void onClick(View view) {
        // The back icon closes the whole host activity, not just this fragment.
        switch (view.getId()) {
            case R.id.img_head_left:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field inherited from AuthFragment, and each holder below looks up its
        // panel inside it.
        rootView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);
        View header = rootView.findViewById(R.id.fl_detail_header);

        // Only the header is bound to this fragment, so only mImgHeadLeft and mTvHeadTitle are
        // filled here; each holder binds the views of its own panel.
        ButterKnife.bind(this, header);
        setBackIcon();
        onGoingHolder = new TaxiDetailHolder(rootView.findViewById(R.id.rl_come_over), presenter, this);
        payHolder = new TaxiDetailPayHolder(rootView.findViewById(R.id.rl_taxi_paying), presenter, this);
        completedHolder = new TaxiDetailCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new TaxiDetailCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);

        // Registered when the view is created and unregistered in onDestroy.
        presenter.registerEventBus();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
        // Unregistering first means no bus event can reach the presenter while it resets the map.
        presenter.resetMap();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        // The coupon dialog belongs to the paying panel and is closed whenever the fragment
        // pauses.
        payHolder.dismissCouponDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * Package-private because TaxiDetailHolder calls it for its quick_help button. The confirm
     * button dismisses the dialog before dialing.
     */
    void callPolice() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.create();
        dialog.setTitle(getString(R.string.call_police_dialog_title));
        dialog.setContent(getString(R.string.call_police_dialog_content));
        dialog.setPositiveButton(getString(R.string.confirm), dialog1 -> {
            dialog1.dismiss();
            // Dials through the application's current activity rather than through this fragment's
            // activity.
            CallUtils.call(Application.getCurrentActivity(), "110");
        });

        dialog.setNegativeButton(getString(R.string.cancel), ConfirmDialog::dismiss);
        dialog.show();
    }

    @Override
    public void showOrder(OrderVO order) {
        // The title and panel state depend on both status and sub-status. For example, ON_GOING
        // with sub-status 220 sets the arrived title and calls showArrived, while 300 and 400
        // share the ongoing title. An unlisted sub-status leaves the title and panel as they were,
        // but the order is still stored and the address is still reloaded.
        switch (status) {
            case ON_GOING:
                switch (order.getSubStatus()) {
                    case 200:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        onGoingHolder.showReplied(order.getDepartTime());
                        break;
                    case 210:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        onGoingHolder.showComeOver();
                        break;
                    case 220:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        onGoingHolder.showArrived();
                        break;
                    case 300:
                    case 400:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        onGoingHolder.showOnGoing();
                        break;
                    case 610:
                        // Under ON_GOING, 610 changes only the title; the panel keeps whatever
                        // state it last showed.
                        mTvHeadTitle.setText(R.string.complete_title);
                        break;
                }
                onGoingHolder.setOrder(order);
                // The current address is reloaded on every order update while the trip is ongoing.
                presenter.loadCurrentAddress();
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.bindOrder(order);
                break;
            case COMPLETED:
                // Any other sub-status keeps the previous title, but the order is still passed to
                // the panel.
                switch (order.getSubStatus()) {
                    case 600:
                        mTvHeadTitle.setText(R.string.evaluating_title);
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.completed_title);
                        break;
                }
                completedHolder.setOrder(order);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.setOrder(order);
                break;

        }
    }

    /**
     * Maps the chosen pay type to a presenter call: ALI_PAY to payOrder, WECHAT_PAY to tipDriver
     * and CASH_PAY to confirmPayment; any other value does nothing.
     */
    public void payWith(PayType payType) {
        if (payType == PayType.ALI_PAY) {
            presenter.payOrder();
        } else if (payType == PayType.WECHAT_PAY) {
            presenter.tipDriver();
        } else if (payType == PayType.CASH_PAY) {
            presenter.confirmPayment();
        }
    }

    @Override
    public void showUserInfo(TripStatus status) {
        // Stored before the panels are toggled so that later showOrder and showDriver calls go to
        // the panel made visible here.
        this.status = status;
        // Exactly one panel is left visible for each of the four listed statuses.
        switch (status) {
            case ON_GOING:
                onGoingHolder.setVisible(true);
                payHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case PAYING:
                onGoingHolder.setVisible(false);
                payHolder.setVisible(true);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case COMPLETED:
                onGoingHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setVisible(true);
                cancelHolder.setVisible(false);
                // Leaving the paying state can happen while a coupon dialog is still open, so
                // COMPLETED and CANCELED both close it.
                payHolder.dismissCouponDialog();
                break;
            case CANCELED:
                onGoingHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                payHolder.dismissCouponDialog();
                break;
        }
    }

    @Override
    public void showCouponDialog() {
        // The dialog is owned by the paying panel, and this only forwards the presenter's request
        // to it.
        payHolder.showCouponDialog();
    }
}

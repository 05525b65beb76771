/*
 * Shows one trip order's detail screen as four panels (on-going, paying, completed, canceled).
 * Each panel is a holder wrapped around one region of the inflated layout, and all four share the
 * injected presenter. The presenter pushes data through the DetailView callbacks: showStatus
 * stores the trip status and picks the visible panel, and showOrder and showDriver then send each
 * payload to the panel for that stored status and set the header title. Payment, help and share
 * requests go to the pay helpers or other screens. Lifecycle events are forwarded to the
 * presenter, whose event registration opens in onCreateView and closes in onDestroy.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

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
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.PayType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.constant.TripStatus;
import com.ellaria.gechuan.passenger.constant.WechatPayHelper;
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

@Route(path = "/special/detail")
public class SpecialDetailFragment extends AuthFragment implements DetailView {


    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    /**
     * Each panel holder gets this fragment and the presenter, so its buttons can call back into
     * both.
     */
    private SpecialDetailHolder onGoingHolder;
    private SpecialDetailPayHolder payHolder;
    private SpecialDetailCompletedHolder completedHolder;
    private SpecialDetailCancelHolder cancelHolder;

    @Override
    public void onAttach(Context context) {
        // Injection has to run before the arguments are read, because presenter is set only by
        // inject(this).
        super.onAttach(context);
        // 依赖注入
        ComponentFactory.builder()
                .setCommonComponent(Application.getAppComponent())
                .setViewModule(new SpecialDetailModule(this))
                .build()
                .inject(this);
        // The order id and service type come from the arguments under the keys ORDER_ID and
        // CAR_TYPE, so the fragment must be created with those arguments set.
        presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
        presenter.setServiceType((ServiceType) getArguments().getSerializable("CAR_TYPE"));
    }

    @OnClick({R.id.img_head_left})
    public void onClick(View v) {
        // Only the header back icon is bound to this handler, and it closes the hosting activity.
        if (v.getId() == R.id.img_head_left) {
            getActivity().finish();
        }
    }

    /**
     * Last status passed to showStatus. showOrder and showDriver switch on it, so showStatus must
     * be called first, since a switch on a null enum throws NullPointerException.
     */
    private TripStatus status;

    @Inject
    SpecialDetailPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);
        // Binds only the header region, so mImgHeadLeft and mTvHeadTitle are looked up inside
        // fl_detail_header; each holder binds its own panel's views.
        ButterKnife.bind(this, rootView.findViewById(R.id.fl_detail_header));
        initBackIcon();
        onGoingHolder = new SpecialDetailHolder(rootView.findViewById(R.id.rl_come_over), presenter, this);
        payHolder = new SpecialDetailPayHolder(rootView.findViewById(R.id.rl_taxi_paying), presenter, this);
        completedHolder = new SpecialDetailCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new SpecialDetailCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);
        // The holders are built before presenter.registerEvents() because showStatus, showOrder and the
        // other view callbacks use all four without null checks.
        presenter.registerEvents();
        return rootView;
    }

    private void initBackIcon() {
        mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
    }

    @Override
    public void showOrder(OrderVO orderInfo) {
        // Both the stored status and the order's sub-status code decide the result. For example,
        // status ON_GOING with sub-status 220 sets the arrived title and the arrived button set,
        // while 300 and 400 share the on-going state.
        switch (status) {
            case ON_GOING:
                // setOrder runs before any show*State call because it refreshes the holder's order
                // and the flag that picks the button set.
                onGoingHolder.setOrder(orderInfo);
                // A sub-status not listed here changes neither the title nor the holder's tip and
                // buttons.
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
                    // Sub-status 610 changes only the title and leaves the holder's tip and
                    // buttons as they were.
                    case 610:
                        mTvHeadTitle.setText(R.string.complete_title);
                        break;
                }
                // Every on-going order update also asks the presenter to load the current address,
                // whatever the sub-status.
                presenter.loadCurrentAddress();
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.bindOrder(orderInfo);
                break;
            case COMPLETED:
                switch (orderInfo.getSubStatus()) {
                    case 600:
                        mTvHeadTitle.setText(R.string.evaluating_title);
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.completed_title);
                        break;
                }
                // The completed panel gets the order for any sub-status; 600 and 610 only decide
                // the title.
                completedHolder.bindOrder(orderInfo);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.bindOrder(orderInfo);
                break;
        }
    }

    /**
     * 显示状态
     */
    @Override
    public void showStatus(TripStatus tripStatus) {
        // The status is saved before the switch so that later showOrder and showDriver calls go to
        // the panel made visible here.
        status = tripStatus;
        // ON_GOING and PAYING break out to the two lines after the switch, which hide the
        // completed and canceled panels. COMPLETED and CANCELED set all four panels themselves,
        // close any open coupon dialog and return. Any other status changes nothing.
        switch (status) {
            case ON_GOING:
                onGoingHolder.setVisible(true);
                payHolder.setRootVisible(false);
                break;
            case PAYING:
                onGoingHolder.setVisible(false);
                payHolder.setRootVisible(true);
                break;
            case COMPLETED:
                onGoingHolder.setVisible(false);
                payHolder.setRootVisible(false);
                completedHolder.setVisible(true);
                cancelHolder.setVisible(false);
                payHolder.dismissCouponDialog();
                return;
            case CANCELED:
                onGoingHolder.setVisible(false);
                payHolder.setRootVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                payHolder.dismissCouponDialog();
                return;
            default:
                return;
        }
        completedHolder.setVisible(false);
        cancelHolder.setVisible(false);
    }

    /**
     * 显示司机信息
     */
    @Override
    public void showDriver(DriverVO driverInfo) {
        // Statuses not listed here, such as CANCELED, ignore the driver data.
        switch (status) {
            case ON_GOING:
                onGoingHolder.setDriverInfo(driverInfo);
                break;
            case PAYING:
                payHolder.bindDriver(driverInfo);
                break;
            case COMPLETED:
                completedHolder.showDriver(driverInfo);
                break;
        }
    }

    @Override
    public void showError(int code, String text, String button) {
        // Shows a message, sets the completed title and passes the code, text and button label to
        // the completed panel's rating area.
        showMessage(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        completedHolder.bindRating(code, text, button);
    }

    /**
     * 显示优惠券信息
     */
    @Override
    public void showCoupon(CouponVO couponVO) {
        payHolder.onCouponChanged(couponVO);
    }

    @Override
    public void showCouponDialog() {
        payHolder.showCouponDialog();
    }

    @Override
    public void showNotice(String text) {
        // Both payment callbacks only forward the presenter's payload to a pay helper obtained
        // from this fragment's context.
        PayManager.getInstance(getContext()).payAsync(text);
    }

    @Override
    public void showWechat(WechatEntity text) {
        WechatPayHelper.getInstance(getContext()).pay(text);
    }

    /**
     * 显示广告
     */
    @Override
    public void showAds(List<AdFixedVO> text) {
        completedHolder.showAds(text);
    }

    /**
     * 显示标签
     */
    @Override
    public void showTags(List<TagVO> text) {
        completedHolder.showTags(text);
    }

    public void selectPayMethod(PayType payType) {
        // Maps the chosen pay type to one presenter request: ALI_PAY calls checkOrderStatus,
        // WECHAT_PAY calls fetchWechatPay and CASH_PAY calls queryPayState. Any other type does
        // nothing.
        if (payType == PayType.ALI_PAY) {
            presenter.checkOrderStatus();
        } else if (payType == PayType.WECHAT_PAY) {
            presenter.fetchWechatPay();
        } else if (payType == PayType.CASH_PAY) {
            presenter.queryPayState();
        }

    }

    @Override
    public void showCarNo(String text) {
        // The text supplied by the presenter is handed straight to NeedHelpActivity.start.
        NeedHelpActivity.start(getContext(), text);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also closes the coupon dialog so that it does not stay open over a paused
        // screen.
        presenter.pause();
        payHolder.dismissCouponDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registerEvents call made in onCreateView and has the presenter clear its map
        // route.
        presenter.unregisterEvents();
        presenter.clearMapRoute();
    }


    /**
     * Package-private so the on-going holder can open it from its quick-help button. Confirming
     * dismisses the dialog and dials the fixed number through CallUtils using the current
     * activity; cancelling only dismisses.
     */
    void showPoliceDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.build();
        dialog.setTitle(getString(R.string.call_police_dialog_title));
        dialog.setContent(getString(R.string.call_police_dialog_content));
        dialog.setPositiveButton(getString(R.string.confirm), confirmDialog -> {
            confirmDialog.dismiss();
            CallUtils.call(Application.getCurrentActivity(), "110");
        });
        dialog.setNegativeButton(getString(R.string.cancel), ConfirmDialog::dismiss);
        dialog.show();
    }

}

/*
 * Drives the payment panel of the express order detail screen. The constructor binds views through
 * ButterKnife and a DriverInfoHolder. bindOrder() stores the order and its coupon uuid and shows
 * the amount due, while selectCoupon() applies a picked coupon and reopens the coupon dialog.
 * onClick() routes taps to the presenter, the fragment or other activities. order, coupon and
 * couponUuid are shared state, and bindOrder() must run before any tap or coupon selection that
 * reads order.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder;
import com.ellaria.gechuan.passenger.module.selectcoupon.SelectCouponActivity;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.view.dialog.CouponSelectDialog;
import com.ellaria.gechuan.passenger.view.dialog.ConfirmDialog;
import com.ellaria.gechuan.utils.SpanBuilder;

import java.util.List;
import java.util.Locale;

public class ExpressDetailPayHolder {
    private final ExpressDetailPresenter presenter;
    private final View rootView;
    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    @BindView(R.id.tv_paying_police)
    TextView mTvPayingPolice;
    private final ExpressDetailFragment fragment;

    private boolean policeEnabled = false;
    private DriverInfoHolder driverInfoHolder;

    private CouponSelectDialog couponDialog;
    private CouponVO coupon;
    // "-1" marks that no coupon is used
    private String couponUuid;
    private OrderVO order;

    public ExpressDetailPayHolder(View rootView, ExpressDetailPresenter presenter, ExpressDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // ButterKnife.bind fills the @BindView fields and click listeners through the generated
        // binding, so it must run before mTvPayingPolice is used below.
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
        // While policeEnabled is false, the police button shows the quick-help label, and a tap
        // opens the fragment's police dialog instead of calling the presenter.
        if (!policeEnabled) {
            mTvPayingPolice.setText(R.string.quick_help);
        }
    }

    private void onCallDialogConfirm(Dialog dialog) {
        presenter.callDriver();
    }

    @OnClick({R.id.tv_paying_money, R.id.tv_paying_coupon, R.id.tv_paying_police, R.id.tv_pay, R.id.tv_paying_need_help, R.id.tv_coupon_deduction, R.id.tv_paying_view_details, R.id.iv_driver_info_call})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_paying_money:
            case R.id.tv_paying_view_details:
                // A null or "-1" couponUuid means no coupon applies, so null is passed as the
                // coupon argument; any other value is passed through.
                if ("-1".equals(couponUuid) || couponUuid == null) {
                    CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.EXPRESS, order.getUuid(), null);
                } else {
                    CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.EXPRESS, order.getUuid(), couponUuid);
                }
                break;
            case R.id.tv_paying_police:
                if (policeEnabled) {
                    presenter.callPolice();
                } else {
                    fragment.showPoliceDialog();
                }
                break;
            case R.id.tv_pay:
                presenter.checkPayment();
                break;

            case R.id.tv_paying_need_help:
                presenter.showOrderDetail();
                break;
            case R.id.tv_paying_coupon:
            case R.id.tv_coupon_deduction:
                //选择优惠券页面
                SelectCouponActivity.start(fragment.getContext(), ServiceType.EXPRESS, order.getTotalFare(), couponUuid, order.getOriginCityUuid());
                break;
            case R.id.iv_driver_info_call:

                // When privacy-number mode is flagged, a confirm dialog is shown and the flag is
                // cleared right away, whether or not the user confirms. Later taps call the driver
                // directly.
                if (presenter.isPrivacyNumberFirst() ) {
                    ConfirmDialog callDialog = new ConfirmDialog(fragment.getContext());
                    callDialog.setup();
                    callDialog.setOnConfirmListener(this::onCallDialogConfirm);
                    callDialog.showDialog();
                    presenter.disablePrivateNumberFirst();
                } else {
                    presenter.callDriver();
                }
                break;


        }
    }

    /**
     * Builds one span of prefix, price and suffix, calling setTextSize with 13, 25 and 13 after
     * each piece, and renders it into mTvPayingMoney.
     */
    private void showPayingMoney(String price) {
        Context context = fragment.getContext();
        SpanBuilder.Builder builder = SpanBuilder.create(context.getString(R.string.pay_money_prefix));
        builder.setTextSize(13, context);
        builder.append(price);
        builder.setTextSize(25, context);
        builder.append(context.getString(R.string.pay_money_suffix));
        builder.setTextSize(13, context);
        builder.into(mTvPayingMoney);
    }

    /**
     * Does nothing when no coupon dialog has been created yet.
     */
    void cancelCouponDialog() {
        if(couponDialog !=null)
        couponDialog.close();
    }

    /**
     * A null coupon changes nothing. Type -1 means no coupon: couponUuid becomes "-1" and the full
     * fare is shown. Otherwise the fare minus the coupon money is shown, floored at zero. A total
     * of 30.0 with a coupon of 5 gives "25.0"; a coupon of 40 gives "0.0", and the coupon label
     * then shows the total fare string.
     */
    void selectCoupon(CouponVO coupon) {
        this.coupon = coupon;
        if (coupon != null) {
            String price;
            if (coupon.getType() == -1) {
                couponUuid = "-1";
                setCouponText(fragment.getString(R.string.do_not_use_coupons));
                price = order.getTotalFareStr();
            } else {
                couponUuid = coupon.getUuid();
                double totalPrice = order.getTotalFare() - coupon.getMoney();
                setCouponText(totalPrice > 0 ? coupon.getMoneyStr() : order.getTotalFareStr());
                price = String.format(Locale.CHINA, "%.01f", totalPrice > 0 ? totalPrice : 0);
            }
            showPayingMoney(price);
            showCouponDialog();
        }
    }

    public void setCouponText(String var) {
        mTvPayingCoupon.setText(var);


    }

    public void bindDriver(DriverVO driver) {
        driverInfoHolder.setDriver(driver);
    }

    public void bindOrder(OrderVO order) {
        this.order = order;
        String price;
        // couponUuid is overwritten with the order's value on every call, even when empty,
        // replacing any earlier pick from selectCoupon(). With a total of 30.0 and a coupon fare
        // of 5.0, the amount shown is "25.0".
        if (!TextUtils.isEmpty(couponUuid = order.getCouponUuid())) {
            mTvPayingCoupon.setText(order.getCouponFareStr());
            double totalPrice = order.getTotalFare() - order.getCouponFare();
            price = String.format(Locale.CHINA, "%.01f", totalPrice > 0 ? totalPrice : 0);
        } else {
            price = order.getTotalFareStr();
        }
        showPayingMoney(price);

    }



    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismisses a dialog that is still showing so only one is open, then builds a new one from the
     * current order, coupon and presenter pay channels. The chosen pay type goes back through
     * fragment.handlePayType.
     */
    public void showCouponDialog() {
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        List payChannels = presenter.getPayChannels();
        couponDialog = new CouponSelectDialog(fragment.getContext(), order, coupon, payChannels,
                fragment::handlePayType);
        couponDialog.show();
    }


}

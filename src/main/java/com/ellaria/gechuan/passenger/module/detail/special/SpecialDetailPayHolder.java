/*
 * Drives the payment panel of the order detail screen. It binds three text views and click
 * handlers onto rootView, shows the amount to pay, and routes clicks to the presenter, the
 * fragment or other activities. bindOrder must run first, because onCouponChanged,
 * showCouponDialog and several click cases read the stored order. couponUuid is the shared
 * selection state: bindOrder seeds it, onCouponChanged replaces it, and the coupon picker and cost
 * detail clicks pass it on. The cost detail click treats null and "-1" as no coupon.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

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

/**
 * 订单详情支付流程的Holder类
 */
public class SpecialDetailPayHolder {

    private final View rootView;
    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;
    private DriverInfoHolder driverInfoHolder;

    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    @BindView(R.id.tv_paying_police)
    TextView mTvPayingPolice;

    /**
     * Selects the police button's behaviour: true loads police call info through the presenter,
     * false shows the quick help label and the fragment's police dialog.
     */
    private boolean policeEnabled = false;

    private OrderVO order;
    /**
     * Selected coupon id: taken from the order in bindOrder, replaced in onCouponChanged, and set
     * to "-1" when the don't-use option is chosen.
     */
    private String couponUuid;
    private CouponSelectDialog couponDialog;
    /**
     * Last coupon given to onCouponChanged, possibly null; it is passed to each new
     * CouponSelectDialog.
     */
    private CouponVO coupon;

    public SpecialDetailPayHolder(View rootView, SpecialDetailPresenter presenter,
            SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Must run before the label is set below, since mTvPayingPolice stays null until the
        // binding fills it; a missing required view fails here.
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
        if (!policeEnabled) {
            mTvPayingPolice.setText(fragment.getResources().getString(R.string.quick_help));
        }
    }

    /**
     * Signature matches the dialog's cancel listener, so cancelling the confirm dialog still
     * places the call through the presenter.
     */
    private void onDialogCancel(Dialog dialog) {
        presenter.callDriver();
    }

    @OnClick({R.id.iv_driver_info_call,
            R.id.tv_paying_coupon, R.id.tv_paying_police,
            R.id.tv_paying_money, R.id.tv_pay, R.id.tv_paying_need_help,
            R.id.tv_coupon_deduction, R.id.tv_paying_view_details})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_driver_info_call:
                // When the presenter reports isPrivateNumberFirst, a confirm dialog is shown
                // instead of calling at once, and saveLaunchFlag runs straight away, before the
                // user responds.
                if (presenter.isPrivateNumberFirst()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getContext());
                    confirmDialog.setup();
                    confirmDialog.setOnCancelListener(this::onDialogCancel);
                    confirmDialog.showDialog();
                    presenter.saveLaunchFlag();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.tv_paying_police:
                if (policeEnabled) {
                    presenter.loadCallPoliceInfo();
                } else {
                    fragment.showPoliceDialog();
                }
                break;
            case R.id.tv_pay:
                presenter.checkPayment();
                break;
            case R.id.tv_paying_money:
            case R.id.tv_paying_view_details:
                // Null and "-1" both open cost details with no coupon id; any other id, such as
                // one set by onCouponChanged, is passed through.
                if ("-1".equals(couponUuid)
                        || couponUuid == null) {
                    CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.SPECIAL, order
                            .getUuid(), null);
                } else {
                    CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.SPECIAL, order
                            .getUuid(), couponUuid);
                }
                break;
            case R.id.tv_paying_need_help:
                presenter.showCarNo();
                break;
            case R.id.tv_coupon_deduction:
            case R.id.tv_paying_coupon:
                // Passes couponUuid as it stands, including "-1" or null, together with the
                // order's total fare and origin city.
                SelectCouponActivity.start(fragment.getContext(), ServiceType.SPECIAL, order
                        .getTotalFare(), couponUuid, order.getOriginCityUuid());
                break;
            default:
                break;
        }
    }

    /**
     * 更新金额展示信息
     *
     * @param fare 最终需要支付的金额
     */
    private void showPayingMoney(String fare) {
        // The fragment must be attached, since getContext returns null otherwise and the string
        // lookups below need it.
        final Context context = fragment.getContext();
        SpanBuilder.Builder builder = SpanBuilder.of(context.getString(R.string.pay_money_prefix));
        builder.setSize(13, context);
        builder.append(fare);
        builder.setSize(25, context);
        builder.append(context.getString(R.string.pay_money_suffix));
        builder.setSize(13, context);
        builder.into(mTvPayingMoney);
    }


    /**
     * Closes the dialog last created by showCouponDialog and does nothing if none was ever
     * created.
     */
    void dismissCouponDialog() {
        if (couponDialog != null) {
            couponDialog.closeDialog();
        }
    }

    /**
     * Recomputes the coupon label and the amount to pay from the stored order and a coupon choice.
     * For a non-null coupon, type -1 means no coupon and any other type subtracts the coupon
     * money. A null coupon falls back to the coupon already on the order, the same way bindOrder
     * does.
     */
    void onCouponChanged(CouponVO coupon) {
        this.coupon = coupon;

        String result;
        if (coupon != null) {
            // Type -1 is the don't-use choice: couponUuid becomes "-1" and the full total is
            // shown.
            if (coupon.getType() == -1) {
                couponUuid = "-1";
                setCouponText(fragment.getString(R.string.do_not_use_coupons));
                result = order.getTotalFareStr();
            } else {
                couponUuid = coupon.getUuid();
                // Example: a total of 30.0 minus a 5.0 coupon gives 25.0, shown as "25.0". A 40.0
                // coupon gives -10.0, which is clamped to 0 and shown as "0.0", and the label then
                // shows the total fare instead of the coupon amount.
                double fare = order.getTotalFare() - coupon.getMoney();
                setCouponText(fare > 0 ? coupon.getMoneyStr() : order.getTotalFareStr());
                result = String.format(Locale.CHINA, "%.01f", fare > 0 ? fare : 0);
            }
            showPayingMoney(result);
            // Only a real choice reopens the payment dialog; the null branch below only refreshes
            // the label and the amount.
            showCouponDialog();
        } else {
            // Restores the order's own coupon when it has one; otherwise couponUuid keeps its
            // current value and the full total is shown.
            if (!TextUtils.isEmpty(order.getCouponUuid())) {
                couponUuid = order.getCouponUuid();
                setCouponText(order.getCouponFareStr());
                Double fare = order.getTotalFare() - order.getCouponFare();
                result = String.format(Locale.CHINA, "%.01f", fare > 0 ? fare : 0);
            } else {
                setCouponText(fragment.getString(R.string.is_to_use_coupons));
                result = order.getTotalFareStr();
            }
            showPayingMoney(result);
        }
    }

    public void setCouponText(String couponText) {
        mTvPayingCoupon.setText(couponText);
    }

    public void bindDriver(DriverVO driver) {
        driverInfoHolder.setDriver(driver);
    }

    /**
     * Resets couponUuid from the order, dropping any earlier choice made in onCouponChanged.
     * "%.01f" keeps one decimal place, so 12.345 shows as "12.3". An order with no coupon id shows
     * its total string unchanged.
     */
    public void bindOrder(OrderVO order) {
        this.order = order;
        String result;
        couponUuid = order.getCouponUuid();
        if (!TextUtils.isEmpty(couponUuid)) {
            setCouponText(order.getCouponFareStr());
            double fare = order.getTotalFare() - order.getCouponFare();
            result = String.format(Locale.CHINA, "%.01f", fare > 0 ? fare : 0);
        } else {
            result = order.getTotalFareStr();
        }
        showPayingMoney(result);
    }

    public void setRootVisible(boolean visible) {
        this.rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismisses a dialog that is still showing so that only one is open, then builds a new one
     * from the current order, the coupon and the presenter's pay channels; the chosen method goes
     * to fragment.selectPayMethod.
     */
    public void showCouponDialog() {
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        List payChannels = presenter.getPayChannels();
        couponDialog = new CouponSelectDialog(fragment.getContext(), order, coupon, payChannels, fragment::selectPayMethod);
        couponDialog.show();
    }
}

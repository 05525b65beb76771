/*
 * Drives the goods-payment panel. bindOrder fills the address, contact, parcel, time, photo and
 * price views from an order, stores it, and opens the pay dialog. setVisible shows or hides the
 * panel and runs a 15-minute per-second countdown from the order's creation time, cancelling the
 * order through the host when it ends. setCoupon recomputes the shown price for a chosen coupon
 * and reopens the dialog. The bound order, the live countdown, the current dialog and the coupon
 * are fields shared by these calls.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.passenger.view.dialog.CouponSelectDialog;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.utils.TimeFormatter;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observer;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 快递代付款
 */
public class GoodsPayHolder {
    private final View rootView;
    private final CarpoolDetailPresenter host;
    private final GoodsDetailFragment fragment;


    /**
     * Last non-null order given to bindOrder; showPayDialog and the countdown do nothing while it
     * is still null.
     */
    private CarpoolOrderVO carpoolOrder;
    /**
     * Being non-null and not unsubscribed means a countdown is running, which setVisible uses to
     * avoid starting a second one.
     */
    private Subscription countdownSubscription;
    /**
     * Only dialog this holder tracks; showPayDialog closes a showing one before creating its
     * replacement.
     */
    private CouponSelectDialog payDialog;
    /**
     * Coupon from the last setCoupon call, handed to every new pay dialog; may be null.
     */
    private CouponVO coupon;

    @BindView(R.id.iv_goods_paying_locate)
    ImageView mIvLocation;
    @BindView(R.id.tv_goods_paying_origin_address)
    TextView mTvOriginAddress;
    @BindView(R.id.tv_goods_paying_origin_name)
    TextView mTvOriginName;
    @BindView(R.id.tv_goods_paying_dest_address)
    TextView mTvDestAddress;
    @BindView(R.id.tv_goods_paying_dest_name)
    TextView mTvDestName;
    @BindView(R.id.tv_goods_paying_msg)
    TextView mTvGoodsPayingMsg;
    @BindView(R.id.tv_goods_paying_time)
    TextView mTvTime;
    @BindView(R.id.iv_goods_paying_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_goods_paying_price)
    TextView mTvPrice;
    @BindView(R.id.tv_goods_paying_confirm)
    TextView mTvConfirm;

    /**
     * Binding must happen here, before bindOrder or setVisible touch any annotated view.
     */
    GoodsPayHolder(View rootView, CarpoolDetailPresenter actions, GoodsDetailFragment fragment) {
        this.rootView = rootView;
        this.host = actions;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
    }

    /**
     * 显示价格：前缀与单位用小字号，金额用大字号
     */
    private void setPriceText(String price) {
        SpanBuilder.Builder spanBuilder = SpanBuilder.create("一口价");
        spanBuilder.setTextColor(fragment.getContext().getResources().getColor(R.color.text_primary));
        spanBuilder.setTextSize(DensityUtils.dp(fragment.getContext(), 13.0F), false);
        spanBuilder.append(price);
        spanBuilder.setTextSize(DensityUtils.dp(fragment.getContext(), 24.0F), false);
        spanBuilder.append("元");
        spanBuilder.setTextSize(DensityUtils.dp(fragment.getContext(), 13.0F), false);
        spanBuilder.into(mTvPrice);
    }

    /**
     * Builds an OrderVO from the bound order's fields and opens a new CouponSelectDialog with the
     * current coupon and the host's pay channels. The chosen pay type is forwarded to
     * fragment.selectPayType.
     */
    private void showPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        if (carpoolOrder == null) {
            return;
        }
        List payChannels = host.getPayChannels();
        OrderVO orderVO = new OrderVO();
        orderVO.setOriginCityUuid(carpoolOrder.getOriginCityUuid());
        orderVO.setUuid(carpoolOrder.getUuid());
        orderVO.setCouponUuid(carpoolOrder.getUuid());
        orderVO.setCarType(carpoolOrder.getCarType());
        orderVO.setPassenger(carpoolOrder.getPassenger());
        orderVO.setCouponUuid(carpoolOrder.getCouponUuid());
        orderVO.setTotalFare(carpoolOrder.getTotalFare());
        orderVO.setCouponFare((double) carpoolOrder.getCouponFare());
        payDialog = new CouponSelectDialog(fragment.getContext(), orderVO, coupon, payChannels, fragment::selectPayType);
        payDialog.show();
    }

    /**
     * Uses hide, so the object stays in payDialog; the next showPayDialog builds a new dialog
     * anyway.
     */
    void dismissDialog() {
        if (payDialog != null) {
            payDialog.hide();
        }
    }

    /**
     * A null coupon is stored but leaves the price and dialog untouched. Type -1 shows the order's
     * own fare string. Any other type shows total fare minus coupon money, floored at "0". For
     * example, a fare of 30.5 with 10 off shows "20.5", and with 40 off shows "0".
     */
    void setCoupon(CouponVO couponVO) {
        this.coupon = couponVO;
        if (coupon == null) {
            return;
        }
        String priceText = null;
        if (coupon.getType() == -1) {
            priceText = carpoolOrder.getTotalFareStr();
        } else {
            coupon.getUuid();
            double money = carpoolOrder.getTotalFare() - coupon.getMoney();

            // Going through Double.toString gives BigDecimal the short decimal form of the double,
            // for example "20.5", not its full binary expansion.
            BigDecimal b1 = new BigDecimal(Double.toString(money));
            String string = "";
            if (money > 0) {
                string = b1.toString();
            } else {
                string = "0";
            }
            priceText = string;
        }
        setPriceText(priceText);
        showPayDialog();
    }

    /**
     * With a null order, the earlier order and view texts are kept. Either way, the countdown is
     * refreshed if the panel is visible, and the pay dialog opens whenever an order is known.
     */
    public void bindOrder(CarpoolOrderVO order) {
        if (order != null) {
            this.carpoolOrder = order;
            mTvOriginAddress.setText(order.getOriginDetailAddress());
            mTvOriginName.setText(String.format("%s %s", order.getSenderName(), order.getSenderMobile()));
            mTvDestAddress.setText(order.getDestDetailAddress());
            mTvDestName.setText(String.format("%s %s", order.getReceiverName(), order.getReceiverMobile()));
            mTvGoodsPayingMsg.setText(order.getParcelInfoName());
            long time = order.getDeparTime();
            // A departure time of 0 means pickup right away, so no clock time is formatted.
            if (time == 0) {
                mTvTime.setText("立即取件");
            } else {
                mTvTime.setText(TimeFormatter.format(time));
            }

            ImageLoader loader = ImageLoader.with();
            loader.context(fragment.getContext());
            loader.load(order.getParcelPhoto());
            loader.placeholder(R.drawable.avatar_default);
            loader.transform(new CropCircleTransformation());
            loader.into(mIvPhoto);
            // Price is total fare minus coupon fare as decimal strings, subtracted exactly. For
            // example, 25.0 − 5.0 gives "20.0".
            BigDecimal b1 = new BigDecimal(Double.toString(order.getTotalFare().doubleValue()));
            BigDecimal b2 = new BigDecimal(Double.toString(order.getCouponFare()));
            b2 = b1.subtract(b2);
            SpanBuilder.Builder spanBuilder = SpanBuilder.create("一口价");
            spanBuilder.setTextColor(fragment.getContext().getResources().getColor(R.color.text_primary));
            spanBuilder.setTextSize(DensityUtils.dp(fragment.getContext(), 13.0F), false);
            spanBuilder.append(b2.toString());
            spanBuilder.setTextSize(DensityUtils.dp(fragment.getContext(), 24.0F), false);
            spanBuilder.append("元");
            spanBuilder.setTextSize(DensityUtils.dp(fragment.getContext(), 13.0F), false);
            spanBuilder.into(mTvPrice);
        }
        // For an already visible panel, this starts the countdown for a newly bound order. A timer
        // that is already running is kept as it is.
        if (rootView.getVisibility() == View.VISIBLE) {
            setVisible(true);
        }
        showPayDialog();
    }

    /**
     * Showing starts the countdown unless one is running or no order is bound. Hiding stops it.
     */
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            // 倒计时进行中则不重复开始
            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                return;
            }
            if (carpoolOrder != null) {
                // Whole seconds since the order was created; a creation time in the future counts
                // as 0.
                int past = (int) ((System.currentTimeMillis() - carpoolOrder.getCreateOn()) / 1000);
                if (past < 0) {
                    past = 0;
                }
                // Seconds. More than 15 minutes cancels the order at once and starts
                // no timer.
                if (past > 60 * 15) {
                    common.util.log.Logger.error("onCompleted: 关闭订单 ");
                    host.cancelOrder();
                    return;
                }
                // Copied into an effectively final local so the map lambda can use it, since past
                // was reassigned.
                int elapsed = past;
                // Ticks start at once, one per second. take(900 − past + 1) emits that many ticks,
                // and map turns tick t into 900 − past − t remaining seconds, so the last value is
                // 0. For example, past = 120 gives 781 ticks showing 780 down to 0.
                countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(60 * 15 - past + 1)
                        .map(time -> 60 * 15 - elapsed - time)
                        .doOnSubscribe(() -> {
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onNext(Long time) {
                                common.util.log.Logger.error("剩余时间" + time);
                                // Splits remaining seconds into minutes and seconds, for example
                                // 780 → 13 and 0.
                                mTvConfirm.setText(fragment.getString(R.string.to_pay_for) + fragment.getString(R.string.time_remaining, time / 60, time % 60)
                                );

                            }

                            @Override
                            public void onCompleted() {
                                common.util.log.Logger.error("onCompleted: ");
                                // Runs right after the tick showing 0 seconds.
                                host.cancelOrder();
                            }

                            @Override
                            public void onError(Throwable e) {
                                common.util.log.Logger.error(e);
                            }
                        });
            }

        } else {
            // 隐藏时停止

            if (countdownSubscription != null) {
                // Unsubscribing also stops onCompleted, so hiding the panel prevents the automatic
                // cancel.
                countdownSubscription.unsubscribe();
            }
        }
    }

    /**
     * Only the confirm button is wired by the binding; tapping it reopens the pay dialog.
     */
    @OnClick(R.id.tv_goods_paying_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_paying_locate:
                host.refreshMapForStatus();
                break;
            case R.id.tv_goods_paying_confirm:
                showPayDialog();
                break;
        }
    }
}

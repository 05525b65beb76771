/*
 * Drives the goods-booking panel. While shown, it runs a per-minute countdown of up to 30 minutes
 * from the order's creation time, writes the minutes left into the content text, and cancels the
 * order through the host when time runs out. Buttons recenter the map, return to the main screen,
 * or ask before dialling a contact number; showCancelDialog asks before cancelling. bindOrder
 * stores the order and restarts the countdown only when the panel is visible.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import common.util.log.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 快递预约页
 */
public class GoodsSubscribeHolder {
    private final CarpoolDetailPresenter host;
    private final View rootView;
    private final GoodsDetailFragment fragment;
    private CarpoolOrderVO order;
    /**
     * Live countdown, replaced on each visible setVisible call and stopped on hide.
     */
    private Subscription countdownSubscription;


    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_subscribe_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subscribe_content)
    TextView mTvContent;

    /**
     * Views are bound before initViews runs, and before any other method may touch them.
     */
    GoodsSubscribeHolder(View rootView, CarpoolDetailPresenter host, GoodsDetailFragment fragment) {
        this.rootView = rootView;
        this.host = host;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        initViews();
    }

    private void initViews() {
    }

    private void callContact(ConfirmDialog dialog) {

        // Falls back to the configured contact number when the host's phone is null or empty, then
        // closes the dialog.
        PhoneUtils.call(fragment.getContext(), TextUtils.isEmpty(host.getContactPhone()) ? fragment.getString(R.string.app_config_contact_us_phone) : host.getContactPhone());
        dialog.dismiss();
    }

    /**
     * Closes the dialog before asking the host to cancel the order.
     */
    private void onCancelConfirmed(ConfirmDialog dialog) {
        dialog.dismiss();
        host.cancelOrder();
    }

    /**
     * A null order is stored too, and a visible panel then starts no countdown.
     */
    public void bindOrder(CarpoolOrderVO order) {
        this.order = order;
        if (rootView.getVisibility() == View.VISIBLE) {
            setVisible(true);
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // 设置倒计时
        if (visible) {
            // A running timer is stopped and replaced, so each call restarts counting from the
            // order's creation time.
            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
            if (order == null) {

                return;
            }
            int past = (int) ((System.currentTimeMillis() - order.getCreateOn()) / 1000);
            if (past < 0) {
                past = 0;
            }
            // Whole minutes, truncated; 150 s gives 2.
            int pastMinutes = past / 60;
            // Cancels only at 31 or more whole minutes, so an order 30 min 59 s old still gets a
            // countdown.
            if (pastMinutes > 30) {
                Logger.error("onCompleted: 关闭订单 ");
                host.cancelOrder();
                return;
            }
            // First tick comes at once, then one per minute. take(31 − pastMinutes) ticks map to
            // 30 − pastMinutes − t. For example, pastMinutes 2 gives 29 ticks showing 28 down to
            // 0.
            countdownSubscription = Observable.interval(0, 1, TimeUnit.MINUTES)
                    .take(30 - pastMinutes + 1)
                    .map(time -> 30 - pastMinutes - time)
                    .doOnSubscribe(() -> {
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onNext(Long time) {
                            Logger.error("剩余时间" + time);
                            SpanBuilder.Builder spanBuilder = SpanBuilder.create(ResourceUtils.getString(R.string.subscribe_content_left));
                            spanBuilder.setTextSize(DensityUtils.dp(fragment.getContext(), 12.0F), false);
                            spanBuilder.setTextColor(fragment.getContext().getResources().getColor(R.color.text_aid_minor));
                            // Minutes left are formatted into the subscribe_content string between
                            // the left and right parts.
                            spanBuilder.append(ResourceUtils.getFormattedString(R.string.subscribe_content, time));
                            spanBuilder.setTextColor(fragment.getContext().getResources().getColor(R.color.primary));
                            spanBuilder.append(ResourceUtils.getString(R.string.subscribe_content_right));
                            spanBuilder.into(mTvContent);

                        }

                        @Override
                        public void onCompleted() {
                            Logger.error("onCompleted: ");
                            // Runs right after the tick showing 0 minutes left.
                            host.cancelOrder();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error(e);
                        }
                    });
        } else {
            // 隐藏时停止

            if (countdownSubscription != null) {
                // Stopping here also skips onCompleted, so a hidden panel never cancels the order
                // on its own.
                countdownSubscription.unsubscribe();
            }
        }

    }

    /**
     * The left button cancels through onCancelConfirmed; the right button only closes the dialog.
     */
    public void showCancelDialog() {
        ConfirmDialog dialog = new ConfirmDialog(fragment.getContext());
        dialog.init();
        dialog.setTitle("取消叫车");
        dialog.setMessage("确定要取消订单吗");
        dialog.setLeftButton("确认取消", this::onCancelConfirmed);
        dialog.setRightButton("暂不取消", ConfirmDialog::dismiss);
        dialog.show();
    }

    @OnClick({R.id.iv_confirm_locate, R.id.lb_back_home, R.id.lb_contract})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm_locate:
                host.refreshMapForStatus();
                break;
            case R.id.lb_back_home:
                MainActivity.start(fragment.getActivity());
                break;
            case R.id.lb_contract:
                ConfirmDialog dialog = new ConfirmDialog(rootView.getContext());
                dialog.init();
                // The prompt shows the same number callContact will dial, using the same fallback.
                dialog.setMessage(rootView.getContext().getString(R.string.whether_call, TextUtils.isEmpty(host.getContactPhone()) ? fragment.getString(R.string.app_config_contact_us_phone) : host.getContactPhone()));
                dialog.setRightButton(rootView.getContext().getString(R.string.confirm), this::callContact);
                dialog.setLeftButton(rootView.getContext().getString(R.string.cancel), ConfirmDialog::dismiss);
                dialog.show();
                break;

        }
    }
}

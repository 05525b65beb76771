/*
 * Drives the express confirmation panel: the now/booking tab, the booking time, the passenger, the
 * price estimate, the coupon line and the call button. The constructor binds the views first, then
 * sets up the throttled call button and the tab data, then the tab listener; both later steps use
 * the bound fields. Tab changes and picked times go to the presenter, and the package-private
 * setters update the display. The call button is disabled during loading and after setPriceText,
 * and only setPrice enables it. A tap on it submits the order, either directly or through
 * recording authorization.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingAuthActivity;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.view.dialog.DateTimePickerDialog;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 快送确认视图
 */

public class ExpressConfirmHolder {

    /**
     * 当前组件正在展示的预约时间
     */
    private long bookingTime;
    private final View view;

    private final ExpressHomePresenter presenter;
    private final ExpressFragment host;

    /**
     * 是否第一次加载打车按钮
     */
    private boolean firstLoading = true;

    ExpressConfirmHolder(View view, ExpressHomePresenter presenter, ExpressFragment host) {
        this.view = view;
        this.presenter = presenter;
        this.host = host;
        ButterKnife.bind(this, view);

        setupViews();
        setupTabListener();
    }

    /**
     * 监听选项卡中的类型改变事件
     */
    private void setupTabListener() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(final int position) {
            }

            @Override
            public void onTabSelect(final int position) {
                // Position 0 is the first entry of taxi_booking_tab and means an immediate order.
                // It clears bookingTime, so the picker opens from 0 next time. Any other position
                // selects booking.
                if (position == 0) {
                    // Select 即刻
                    bookingTime = 0;
                    presenter.switchOrderType(OrderType.NOW);
                } else {
                    // Select 预约
                    presenter.switchOrderType(OrderType.BOOKING);
                }
            }
        });
    }

    /**
     * 初始化各个视图状态
     */
    private void setupViews() {
        // 打车按钮的点击事件，按 1 秒处理
        com.jakewharton.rxbinding.view.RxView.clicks(mTvCallTaxi).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCallTaxiClicked);

        // 设置支持切换的选项卡
        String[] stringArray = host.getResources().getStringArray(R.array.taxi_booking_tab);
        // Tab order follows this resource array. The listener maps index 0 to NOW and every other
        // index to BOOKING.
        mStlTaxiConfirmBookingTab.setTabData(stringArray);
    }

    /**
     * 打车按钮被点击时的逻辑处理
     */
    private void onCallTaxiClicked(Void v) {
        // With recording enabled, the order is submitted at once. Otherwise the auth screen opens,
        // and onAuthorized is registered as the action that submits the order.
        if (presenter.isRecordingEnabled()) {
            presenter.submitOrder();
        } else {
            RecordingAuthActivity.Companion.start(host.getContext());
            RecordingAuthActivity.Companion.registerAction(() -> onAuthorized());
        }
    }

    /**
     * Declared as Unit to fit the Kotlin function type taken by registerAction; it returns null
     * rather than a Unit value.
     */
    private Unit onAuthorized() {
        presenter.submitOrder();
        return null;
    }

    /**
     * Picker callback. It keeps the time for the next dialog and forwards it to the presenter; the
     * time label changes only through setBookingTime.
     */
    private void onBookingTimePicked(long time) {
        bookingTime = time;
        presenter.setDepartTime(time);
    }

    /**
     * 恢复默认状态
     */
    void reset() {

        // Resets the passenger, price and coupon display. Restoring firstLoading makes the next
        // setVisible(true) start the loading animation and disable the call button, as on the
        // first display.
        setPassenger(null);
        mTvCost.setVisibility(View.GONE);
        mTvCoupons.setVisibility(View.GONE);
        firstLoading = true;
    }

    /**
     * 设置是否是预约模式
     */
    void setBookingMode(boolean booking) {
        if (booking) {
            // The tab is switched only when it differs from index 1, the booking tab.
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            // Immediate mode drops any booking time before hiding the time row.
            bookingTime = 0;
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
        // The time label and its row are shown together, and only in booking mode.
        mTvConfirmBookingTime.setVisibility(booking ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(booking ? View.VISIBLE : View.GONE);
    }


    void setBookingTime(long time) {
        this.bookingTime = time;
        mTvConfirmBookingTime.setText(TimeFormatter.formatDateTime(time));
    }

    void setPassenger(PassengerVO passenger) {
        //设置乘车人，为null时显示默认标题
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);

        // 第一次增加视图之后，动画需要展示
        if (visible && firstLoading) {
            mBounceLoading.start();
            mTvCallTaxi.setEnabled(false);
            firstLoading = false;
        }
    }

    @OnClick({R.id.iv_confirm_locate, R.id.ll_confirm_booking_time, R.id.ll_confirm_person, R.id.tv_cost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.showMapHint();
                break;

            case R.id.ll_confirm_booking_time:
                // 展开浮层上的时间选择
                DateTimePickerDialog
                        dialog = new DateTimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), bookingTime, this::onBookingTimePicked);
                dialog.show();
                break;

            case R.id.ll_confirm_person:
                // When the service is not available, the tap opens login instead of the passenger
                // list.
                if (presenter.isServiceAvailable()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;

            case R.id.tv_cost:
                // The cost detail opens only once the presenter holds a cost; before that, the tap
                // does nothing.
                if (presenter.cost != null) {
                    CostDetailActivity.startWithCost(host.getContext(), ServiceType.EXPRESS, presenter.cost);
                }

                break;
        }
    }

    void setPriceText(String status) {
        // A status message replaces the price. The call button and the price tap stay disabled
        // until setPrice enables them, and the coupon line is hidden.
        mTvCallTaxi.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(status);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvCoupons.setVisibility(View.GONE);
    }

    void setLoadingState(boolean loading) {
        if (loading) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCallTaxi.setEnabled(false);
        } else {
            // Ending the load shows the price text but leaves the call button unchanged; setPrice
            // or setPriceText decides its state.
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    void setPrice(double price, Double couponMoney) {
        mTvCallTaxi.setEnabled(true);
        mTvCost.setClickable(true);
        // 设置估价
        SpanBuilder.Builder builder = SpanBuilder.create(view.getResources()
                .getString(R.string.yue));
        // The price is formatted to one decimal with Locale.CHINA, so the separator is a dot. For
        // example, 23.46 becomes "23.5" and 8 becomes "8.0".
        builder.append(String.format(Locale.CHINA, "%.01f", price));
        builder.setTextSize(25, view.getContext());
        builder.append(view.getResources().getString(R.string.yuan));
        builder.into(mTvCost);

        // 设置优惠金额
        if (couponMoney != null) {
            // Reached only for a non-null amount. With null, the coupon line keeps its earlier
            // visibility, such as GONE after reset or after a loading state.
            mTvCoupons.setVisibility(View.VISIBLE);
            SpanBuilder.Builder builder1 = SpanBuilder.create(view.getResources().getString(R.string.counpons));
            builder1.append(String.format(Locale.CHINA, "%.01f", couponMoney));
            builder1.setForegroundColor(view.getResources().getColor(R.color.coupons_deduction));
            builder1.append(view.getResources().getString(R.string.yuan));
            builder1.into(mTvCoupons);
        }
    }

    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
}

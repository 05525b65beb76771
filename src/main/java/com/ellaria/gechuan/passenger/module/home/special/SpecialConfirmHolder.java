/*
 * Runs the order-confirm panel for the special-car service. It shows and collects car type,
 * booking time, flight number and passenger, shows the estimated price and submits the order. A
 * tab switches between immediate and booked orders. The car-type pager asks the presenter for a
 * new cost for the selected type. The call button submits only after a recording-auth check. The
 * listeners share bookingTime and the carTypes list. The call button is disabled while loading or
 * showing a message, and only showPrice enables it.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.flightno.FlightNoActivity;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingAuthActivity;
import com.ellaria.gechuan.passenger.module.vo.FlightNoVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.view.SelectModel;
import com.ellaria.gechuan.passenger.view.dialog.DateTimePickerDialog;
import com.ellaria.gechuan.passenger.view.dialog.ScheduleTimePickerDialog;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class SpecialConfirmHolder {
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.bounce_loading)
    BounceLoading  mBounceLoading;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;
    @BindView(R.id.tv_confirm_person)
    TextView          mTvConfirmPerson;
    @BindView(R.id.tv_cost)
    TextView          mTvCost;
    @BindView(R.id.tv_flight_number)
    TextView          mTvFlightNo;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.ll_flight_number)
    LinearLayout mLlFlightNumber;

    private final View rootView;
    private final SpecialHomePresenter presenter;
    private final SpecialHomeFragment host;
    /**
     * Pager positions index into this list, so its order must match the list handed to
     * mSelectModel in setCarTypes.
     */
    private List<CarTypeEntity> carTypes = new ArrayList<>();

    /**
     * Chosen departure time. A value of 0 means an immediate order; tab 0 and
     * setBookingMode(false) both reset it to 0.
     */
    private long bookingTime;
    /**
     * Stays true until the panel is first shown after construction or reset. Then updateVisibility
     * starts the loading animation and disables the call button once.
     */
    private boolean loadingPending = true;

    SpecialConfirmHolder(View rootView, SpecialHomePresenter presenter, SpecialHomeFragment host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;
        ButterKnife.bind(this, rootView);

        bindCallButton();
        bindTabAndModelListeners();
    }

    private void bindTabAndModelListeners() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Index 0 means an immediate order and clears bookingTime. Any other index
                // switches to booking and keeps the last booking time.
                if (position == 0) {
                    bookingTime = 0;
                    presenter.switchOrderType(OrderType.NOW);
                } else {
                    presenter.switchOrderType(OrderType.BOOKING);
                }
            }
        });

        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // Requests the cost with the current bookingTime and the uuid of the car type on
                // the selected page.
                presenter.requestCost(bookingTime, carTypes.get(position).getUuid());
            }
        });
    }

    private void bindCallButton() {
        // Ignore repeated taps within one second
        com.jakewharton.rxbinding.view.RxView.clicks(mTvCallTaxi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCallTaxiClicked);
        // The tab titles come from a resource array, and their order must match the index check in
        // onTabSelect.
        String[] taxiBookingTab = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(taxiBookingTab);
    }

    private void onCallTaxiClicked(Void aVoid) {
        // Without recording auth, the auth screen opens and a callback is registered that submits
        // the order once auth is granted.
        if (presenter.hasRecordingAuth()) {
            presenter.submitOrder();
        } else {
            RecordingAuthActivity.Companion companion = RecordingAuthActivity.Companion;
            companion.start(host.getContext());
            companion.registerAction(this::onRecordingAuthGranted);
        }
    }

    /**
     * Returns Unit to fit the Kotlin function type expected by registerAction.
     */
    private Unit onRecordingAuthGranted() {
        presenter.submitOrder();
        return null;
    }

    @OnClick({R.id.iv_confirm_locate
            , R.id.ll_confirm_booking_time
            , R.id.ll_flight_number
            , R.id.tv_cost
            , R.id.ll_confirm_person})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.adjustMapCenter();
                break;
            case R.id.ll_confirm_booking_time:
                // Transfer orders use the schedule picker, which starts from bookingTime only when
                // a reservation is already set and from 0 otherwise. All other order types use the
                // general picker, starting from bookingTime.
                if (presenter.getOrderType() == OrderType.TRANSFER) {
                    long initTime = presenter.isReservation() ? bookingTime : 0;
                    ScheduleTimePickerDialog dateTime = new ScheduleTimePickerDialog(host.getContext(),
                            host.getString(R.string.select_start_time), initTime, this::onTransferTimeSelected);
                    dateTime.show();
                } else {
                    DateTimePickerDialog dateTime = new DateTimePickerDialog(host.getContext(),
                            host.getString(R.string.select_start_time), bookingTime, this::onBookingTimeSelected);
                    dateTime.show();
                }
                break;
            case R.id.ll_flight_number:
                FlightNoActivity.start(host.getContext());
                break;
            case R.id.tv_cost:
                // Cost details open only once presenter.cost is set; before that the tap
                // does nothing.
                if (presenter.cost != null) {
                    CostDetailActivity.startWithCost(host.getContext(), ServiceType.SPECIAL, presenter.cost);
                }
                break;
            case R.id.ll_confirm_person:
                // Logged in, this opens the passenger screen, otherwise the login screen.
                if (presenter.hasPassenger()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
        }
    }

    // A picked time of 0 switches back to an immediate order
    private void onTransferTimeSelected(long picked) {
        // A pick of 0 leaves bookingTime at its previous value. The reservation flag is updated
        // before setDepartTime, so the presenter already has the new flag when it receives the
        // time.
        if (picked == 0) {
            presenter.setReservation(false);
        } else {
            presenter.setReservation(true);
            bookingTime = picked;
        }
        presenter.setDepartTime(picked);
    }

    private void onBookingTimeSelected(long picked) {
        bookingTime = picked;
        presenter.setDepartTime(picked);
    }

    /**
     * Returns the panel to its starting state: the passenger label shows its default, price and
     * coupons are hidden, and the next updateVisibility(true) shows loading again.
     */
    void reset() {
        showPassenger(null);
        mTvCost.setVisibility(View.GONE);
        mTvCoupons.setVisibility(View.GONE);
        loadingPending = true;
    }

    void setBookingMode(boolean isBooking) {
        if (isBooking) {
            // setCurrentTab is called only when the tab actually differs.
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            // Leaving booking mode drops the stored time, so an immediate order carries 0.
            bookingTime = 0;
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
        mTvConfirmBookingTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
    }

    void showBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
        // The label follows the presenter's reservation flag, not the value. An immediate order
        // shows fixed literal text, and a reservation shows the formatted time.
        if (!presenter.isReservation()) {
            mTvConfirmBookingTime.setText("立即用车");
        } else {
            mTvConfirmBookingTime.setText(TimeFormatter.formatDateTime(bookingTime));
        }
    }

    public void setCarTypes(List<CarTypeEntity> carTypes) {
        // The list is refilled in place, so the field keeps the same list object that the pager
        // listener reads.
        this.carTypes.clear();
        this.carTypes.addAll(carTypes);
        int initPage = 0;
        // The first type with default level 1 becomes the initial page, and page 0 is used if none
        // has it. For levels [0, 1, 1] the initial page is 1.
        for (int i = 0; i < this.carTypes.size(); i++) {
            if (this.carTypes.get(i).getDefaultLevel() == 1) {
                initPage = i;
                break;
            }
        }
        mSelectModel.setCarTypes(carTypes, initPage);

        // An empty list plans no route.
        if (this.carTypes.size() > 0) {
            presenter.planRoute(this.carTypes.get(initPage).getUuid());
        }
    }

    void showFlightNo(FlightNoVO flightNo) {
        if (flightNo != null) {
            mTvFlightNo.setText(flightNo.getNumber());
        } else {
            // With no flight, a fixed placeholder literal is shown.
            mTvFlightNo.setText("航班号");
        }
    }

    void showPassenger(PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    void updateVisibility(boolean visible) {
        // Transfer orders hide the tab, always show the booking-time and flight-number rows, and
        // refresh the time text. Other orders show the tab and hide the flight row, and the
        // booking-time rows keep whatever setBookingMode last set.
        if (presenter.getOrderType() == OrderType.TRANSFER) {
            mStlTaxiConfirmBookingTab.setVisibility(View.GONE);
            mTvConfirmBookingTime.setVisibility(View.VISIBLE);
            mLlConfirmBookingTime.setVisibility(View.VISIBLE);
            mLlFlightNumber.setVisibility(View.VISIBLE);
            showBookingTime(bookingTime);
        } else {
            mStlTaxiConfirmBookingTab.setVisibility(View.VISIBLE);
            mLlFlightNumber.setVisibility(View.GONE);
        }

        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only the first show after construction or reset starts loading here.
        if (visible && loadingPending) {
            mBounceLoading.startLoading();
            mTvCallTaxi.setEnabled(false);
            loadingPending = false;
        }
    }

    /**
     * Shows a message in place of a price. The call button stays disabled and the cost is not
     * clickable until showPrice runs. Text containing the literal marker 很抱歉 keeps its current
     * size; any other text is set to 15sp.
     */
    void showCostText(String msg) {
        mTvCallTaxi.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(msg);
        if (!msg.contains("很抱歉")) {
            mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        mTvCoupons.setVisibility(View.GONE);
    }

    void setLoading(boolean isLoading) {
        // Starting to load hides the price and coupons and disables the call button. Finishing
        // only shows the cost view again; the call button stays disabled until showPrice enables
        // it.
        if (isLoading) {
            mBounceLoading.startLoading();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCallTaxi.setEnabled(false);
        } else {
            mBounceLoading.stopLoading();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    void showPrice(double price, Double couponPrice) {
        // A shown price re-enables both ordering and the cost detail tap, which showCostText and
        // setLoading may have disabled.
        mTvCallTaxi.setEnabled(true);
        mTvCost.setClickable(true);
        SpanBuilder.Builder builder = SpanBuilder.from(rootView.getResources().getString(R.string.yue));
        // The price is formatted to one decimal place with a dot separator, so 23.456 becomes 23.5
        // and 20 becomes 20.0. It sits between the prefix and suffix resource strings.
        builder.append(String.format(Locale.CHINA, "%.01f", price));
        builder.setTextSize(25, rootView.getContext());
        builder.append(rootView.getResources().getString(R.string.yuan));
        builder.into(mTvCost);

        // A null coupon price hides the coupon line. A value is shown with the same one-decimal
        // format in the coupon deduction colour.
        if (couponPrice != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            SpanBuilder.Builder couponBuilder = SpanBuilder.from(rootView.getResources().getString(R.string.counpons));
            couponBuilder.append(String.format(Locale.CHINA, "%.01f", couponPrice));
            couponBuilder.setForegroundColor(rootView.getResources().getColor(R.color.coupons_deduction));
            couponBuilder.append(rootView.getResources().getString(R.string.yuan));
            couponBuilder.into(mTvCoupons);
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }
}

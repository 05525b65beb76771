/*
 * Drives the taxi order confirmation panel. It binds the panel's views, turns taps and picker
 * choices into presenter calls, and shows state the presenter pushes back. Choices go out through
 * setOrderMode, setWaitingTime, setPassengerCount and requestOrder. The package-private setters
 * only update views and local state. bookingTimeMillis and schedulingFee remember the last choices
 * so the time and fee dialogs reopen on them. Views must be bound before any other method runs,
 * and the constructor guarantees that order.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import android.app.Dialog;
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
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.recording.RecordingAuthActivity;
import com.ellaria.gechuan.passenger.module.sendword.SendWordActivity;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.passenger.view.dialog.SinglePickerDialog;
import com.ellaria.gechuan.passenger.view.dialog.WheelTimeDialog;
import com.ellaria.gechuan.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaxiConfirmHolder {

    private TaxiHomePresenter presenter;
    private TaxiHomeFragment context;

    @BindView(R.id.tv_confirm_call_taxi) TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time) TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_person) TextView mTvConfirmPerson;
    @BindView(R.id.tv_confirm_scheduling_fee) TextView mTvConfirmSchedulingFee;
    @BindView(R.id.tv_confirm_words) TextView mTvConfirmWords;
    @BindView(R.id.stl_taxi_confirm_booking_tab) SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_locate) ImageView mIvConfirmLocate;
    @BindView(R.id.ll_confirm_booking_time) LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_ask_invoice) TextView mTvAskInvoice;
    private View rootView;

    public TaxiConfirmHolder(View rootView, TaxiHomePresenter presenter, TaxiHomeFragment context) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.context = context;

        // Binding must come first because setupViews and setupTabListener both use bound views,
        // which would still be null before this call.
        ButterKnife.bind(this, rootView);
        setupViews();
        setupTabListener();
    }

    private void setupTabListener() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab 0 means an immediate order and any other tab means booking. setBookingMode
                // uses the same mapping, with tab 1 for booking.
                if (position == 0) {
                    presenter.setOrderMode(OrderType.NOW);
                } else {
                    presenter.setOrderMode(OrderType.BOOKING);
                }
            }
        });
    }

    private WheelTimeDialog timeDialog;
    /**
     * Zero means no booking time is known yet, and showTimePicker then skips preselection.
     */
    private long bookingTimeMillis;
    /**
     * Index into buildFeeOptions, which is also the fee amount; 0 means no fee.
     */
    private int schedulingFee;

    private void setupViews() {

        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap sends only one order request.
        com.jakewharton.rxbinding.view.RxView.clicks(mTvCallTaxi)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(avoid -> onCallTaxiClick(avoid));

        String[] mTitles = context.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(mTitles);
    }

    private void onCallTaxiClick(Void aVoid) {

        // Without recording permission the order is deferred: the auth screen opens, and the
        // registered action requests the order when it runs.
        if (presenter.hasRecordAuth()) {

            presenter.requestOrder();
        } else {

            RecordingAuthActivity.Companion.start(context.getContext());

            RecordingAuthActivity.Companion.registerAction(() -> {

                presenter.requestOrder();

                // The registered action must return a value, so it returns null.
                return null;
            });
        }
    }

    /**
     * Position equals amount. Position 0 is the no-fee label and position i (1 to 50) is i
     * followed by the currency suffix, giving 51 entries. For example, position 5 is "5" plus the
     * suffix.
     */
    private List<String> buildFeeOptions() {
        //arraysList数组构建
        List<String> options = new ArrayList<String>(51);
        options.add(context.getString(R.string.dont_add_schedule));
        for (int i = 1; i < 51; i++) {
            options.add(i + context.getString(R.string.yuan));
        }
        return options;
    }

    @OnClick({R.id.ll_confirm_booking_time, R.id.ll_confirm_person,
            R.id.ll_confirm_scheduling_fee, R.id.ll_confirm_words, R.id.iv_confirm_locate})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.ll_confirm_booking_time:
                showTimePicker();
                break;
            case R.id.ll_confirm_person:
                if (presenter.isLoggedIn()) {
                    PassengerActivity.start(context.getContext());
                } else {
                    LoginActivity.start(context.getContext());
                }
                break;
            case R.id.ll_confirm_scheduling_fee:
                SinglePickerDialog dialog = new SinglePickerDialog(context.getContext(), context.getString(R.string.dialog_title_schedule),
                        (index, text) -> onFeeSelected(index, text));
                // Preselects the last chosen index. After resetFee this is the no-fee entry.
                dialog.setItems(buildFeeOptions(), schedulingFee);
                dialog.show();
                break;
            case R.id.ll_confirm_words:
                SendWordActivity.start(context.getContext(), ServiceType.TAXI);
                break;
            case R.id.iv_confirm_locate:

                presenter.postMapPadding();
                break;
        }
    }

    private void onFeeSelected(int index, String text) {
        schedulingFee = index;
        // For index 12 the option is "12" plus the suffix; stripping the suffix character and
        // parsing gives 12 for the presenter. The parse needs R.string.yuan to be exactly that
        // character, otherwise parseInt throws NumberFormatException.
        if (index != 0) {
            presenter.setPassengerCount(Integer.parseInt(buildFeeOptions().get(index).replaceAll("元", "")));
            mTvConfirmSchedulingFee.setText(buildFeeOptions().get(index));
        } else {
            // Index 0 sends zero and restores the default label.
            presenter.setPassengerCount(0);
            mTvConfirmSchedulingFee.setText(R.string.schedule);
        }
    }

    private void showTimePicker() {
        // Any previous dialog is dismissed before the field is replaced by a fresh dialog.
        if (timeDialog != null) {
            timeDialog.dismiss();
        }

        timeDialog = new WheelTimeDialog();
        timeDialog.init(context.getContext(), System.currentTimeMillis(),
                ResourceUtils.getString(R.string.select_start_time), 20, true,
                3);
        timeDialog.setOnTimeSelectedListener((dialog, millis, formattedDate) -> onTimeSelected(dialog, millis, formattedDate));
        timeDialog.show();

        // Applied after show() so the wheel opens on the earlier choice instead of the start time
        // passed to init.
        if (bookingTimeMillis != 0) {
            timeDialog.setSelectedTime(bookingTimeMillis);
        }
    }

    private void onTimeSelected(Dialog dialog, long millis, String formattedDate) {
        // Only the stored time and the presenter change here. The time label changes only through
        // setBookingTime.
        dialog.dismiss();
        bookingTimeMillis = millis;
        presenter.setWaitingTime(millis);
    }

    void setPassenger(PassengerVO passenger) {
        // A null passenger restores the default title.
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    void setBookingTime(long bookingTime) {
        // Also changes the preselection for the next showTimePicker, so a time set from outside
        // becomes the dialog's starting value.
        bookingTimeMillis = bookingTime;
        mTvConfirmBookingTime.setText(TimeFormatter.format(bookingTime));
    }

    void setBookingMode(boolean isBooking) {
        // The tab moves only when it shows the other mode. Both booking-time views are visible
        // only in booking mode.
        int oldIndex = mStlTaxiConfirmBookingTab.getCurrentTab();
        if (isBooking) {
            if (oldIndex != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            if (oldIndex != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
        mTvConfirmBookingTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
    }

    void setVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    void resetFee() {
        // Resets only local state and the label; the presenter is not told.
        schedulingFee = 0;
        mTvConfirmSchedulingFee.setText(R.string.schedule);
    }

    void setWords(String words) {
        // Null restores the placeholder prompt.
        if (words != null) {
            mTvConfirmWords.setText(words);
        } else {
            mTvConfirmWords.setText(R.string.send_word);
        }
    }


}

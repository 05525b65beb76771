/*
 * Runs the taxi home panel: origin and destination address rows, a now/booking tab, and a
 * booking-time row that slides when the mode changes. cityState is set by setOriginAddress and
 * showCityNotOpen. It decides whether tapping an address row opens address selection or shows an
 * error. The destination row also needs a stored origin, because its search is limited to that
 * origin's city. Tab changes and time choices go to the presenter, and results come back through
 * the package-private setters. bookingTime reopens the time dialog on the last value.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import android.animation.ValueAnimator;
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
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.CityStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.constant.OrderType;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.passenger.view.dialog.WheelTimeDialog;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.TimeFormatter;

public class TaxiHomeHolder {

    private WheelTimeDialog timeDialog;
    /**
     * Zero means none chosen, and showTimePicker then skips preselection.
     */
    private long bookingTime;
    private TaxiHomePresenter presenter;
    private TaxiHomeFragment context;
    /**
     * Kept from the last non-null origin. A later null origin does not clear it, but cityState
     * then blocks the destination row.
     */
    private AddressVO originAddress;

    @BindView(R.id.iv_home_locate)
    ImageView mIvTaxiHomeLocate;

    @BindView(R.id.ll_taxi_home_address_lay)
    LinearLayout mLlTaxiHomeAddressLay;

    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;

    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;

    @BindView(R.id.ll_taxi_home_time_lay)
    LinearLayout mLLTaxiHomeTimeLay;

    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;

    @BindView(R.id.tl_taxi_home_booking_tab)
    SegmentTabLayout mTlTaxiHomeBookingTab;
    private View rootView;
    /**
     * Slide distance in pixels for the time row, computed in setupViews.
     */
    private int scrollOffset;
    /**
     * Mode the row last animated to. Starting at false means a first setBookingMode(false) runs no
     * animation.
     */
    private boolean bookingMode = false;
    private CityStatus cityState = CityStatus.CITY_OPEN;

    TaxiHomeHolder(View rootView, TaxiHomePresenter presenter, TaxiHomeFragment context) {

        this.rootView = rootView;
        this.presenter = presenter;
        this.context = context;

        // Binding must precede setupViews and setupTabListener, which use the bound views.
        ButterKnife.bind(this, rootView);
        setupViews();
        setupTabListener();
    }

    private void setupTabListener() {
        mTlTaxiHomeBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab 0 is an immediate order and any other tab is booking, matching the index
                // setBookingMode selects.
                if(position == 0) {
                    presenter.setOrderMode(OrderType.NOW);
                } else {
                    presenter.setOrderMode(OrderType.BOOKING);
                }
            }
        });
    }

    @OnClick({R.id.iv_home_locate, R.id.tv_home_origin_address,
            R.id.tv_home_dest_address, R.id.fl_home_time})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.iv_home_locate:

                presenter.requestLocation();
                break;
            case R.id.tv_home_origin_address:
                // Both address rows check cityState first. A failed lookup and a closed city show
                // different errors, and only an open city proceeds.
                if (cityState == CityStatus.CITY_FAILED) {
                    context.showError(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {

                    context.showError(R.string.city_not_open);

                } else {
                    SelectAddressActivity.startWithCarType(context.getContext(),
                            AddressType.ORIGIN,
                            ServiceType.TAXI);
                }
                break;
            case R.id.tv_home_dest_address:
                if (cityState == CityStatus.CITY_FAILED) {
                    context.showError(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {

                    context.showError(R.string.city_not_open);

                } else if (originAddress != null) {
                    SelectAddressActivity.startWithCity(context.getContext(),
                            AddressType.DESTINATION,
                            originAddress.getCity());
                } else {
                    context.showError(R.string.please_select_starting_point);
                }
                break;
            case R.id.fl_home_time:

                showTimePicker();
                break;
        }
    }

    private void setupViews() {
        // 48.5 dp converted to pixels for this screen; at a density of 2 that is 97 px.
        scrollOffset = DensityUtils.dpToPx(context.getContext(), 48.5f);

        String[] mTitles = context.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(mTitles);

    }

    private void scrollTimeLayIn(ValueAnimator animation) {

        // scrollY follows the animated value from -scrollOffset to 0, ending at the unshifted
        // position.
        mLLTaxiHomeTimeLay.setScrollY((Integer) animation.getAnimatedValue());
    }

    private void scrollTimeLayOut(ValueAnimator animation) {
        // Negates the animated value, so scrollY runs from 0 to -scrollOffset. For example, with
        // 97 px the row moves from 0 to -97, the point the slide-in starts from.
        mLLTaxiHomeTimeLay.setScrollY(-(Integer) animation.getAnimatedValue());
    }

    private void onTimeSelected(Dialog dialog, long millis, String formattedDate) {
        // The time label is not updated here; it changes only through setBookingTime.
        dialog.dismiss();
        bookingTime = millis;
        presenter.setWaitingTime(bookingTime);
    }

    private void showTimePicker() {
        // Any open picker is dismissed before the field is replaced, so only one time dialog is
        // shown at a time.
        if (timeDialog != null) {
            timeDialog.dismiss();
        }

        timeDialog = new WheelTimeDialog();
        timeDialog.init(context.getContext(), System.currentTimeMillis(),
                ResourceUtils.getString(R.string.select_start_time), 20, true,
                3);
        timeDialog.setOnTimeSelectedListener((dialog, millis, formattedDate) -> onTimeSelected(dialog, millis, formattedDate));
        timeDialog.show();

        // Applied after show() so the wheel opens on the previous choice.
        if (bookingTime != 0) {
            timeDialog.setSelectedTime(bookingTime);
        }
    }

    void setBookingMode(boolean isBooking) {
        int oldIndex = mTlTaxiHomeBookingTab.getCurrentTab();
        if (isBooking) {
            if(oldIndex != 1) {
                mTlTaxiHomeBookingTab.setCurrentTab(1);
            }
        } else {
            if(oldIndex != 0) {
                mTlTaxiHomeBookingTab.setCurrentTab(0);
            }
        }
        // Animates only on a real change of mode, so repeated calls with the same value leave the
        // row still. bookingMode is updated as soon as the animation starts.
        if(bookingMode != isBooking) {
            ValueAnimator valueAnimator;
            if (isBooking) {
                // Booking: the value runs -scrollOffset to 0.
                valueAnimator = ValueAnimator.ofInt(-scrollOffset, 0);

                valueAnimator.addUpdateListener(animation -> scrollTimeLayIn(animation));
            } else {
                // Immediate: the value runs 0 to scrollOffset, which scrollTimeLayOut negates.
                valueAnimator = ValueAnimator.ofInt(0, scrollOffset);

                valueAnimator.addUpdateListener(animation -> scrollTimeLayOut(animation));
            }
            valueAnimator.start();
            bookingMode = isBooking;
        }
    }

    void setVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    void setBookingTime(long bookingTime) {
        // Also sets the preselection for the next showTimePicker.
        this.bookingTime = bookingTime;
        mTvTaxiHomeTime.setText(TimeFormatter.format(bookingTime));
    }

    void setOriginAddress(AddressVO address) {
        // A null address sets CITY_FAILED, which blocks both address rows, and shows the
        // current-position label.
        if (address == null) {
            cityState = CityStatus.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        } else {
            originAddress = address;
            cityState = CityStatus.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(address.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);

            // Only a non-null origin starts nearby-car polling; longitude is passed before
            // latitude.
            presenter.pollNearbyCars(address.getLng(), address.getLat());
        }
    }

    void showCityNotOpen() {
        // Blocks both address rows with the city-not-open error until a later non-null
        // setOriginAddress sets CITY_OPEN again.
        cityState = CityStatus.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }
}

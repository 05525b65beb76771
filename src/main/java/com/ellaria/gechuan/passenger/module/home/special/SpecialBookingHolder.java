/*
 * Runs the booking panel on the special-service home screen. It records the chosen departure time,
 * the last resolved origin address and a city status, and it routes taps on the time row and the
 * two address fields. The fragment and presenter push state in through showTime, showOrigin and
 * showCityClosed. That state decides whether a later address tap opens the picker or shows an
 * error. setExpanded animates the time row between zero height and a fixed height.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.CityStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.view.dialog.DateTimePickerDialog;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.TimeFormatter;

public class SpecialBookingHolder {
    @BindView(R.id.ll_home_time)
    LinearLayout mLlHomeTime;
    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;

    private final View rootView;
    private final SpecialHomePresenter presenter;
    private final SpecialHomeFragment host;
    /**
     * Full height of the time row in pixels, converted from 48.5dp. At a density of 2.0 this is 97
     * px.
     */
    private final int timeRowHeight;

    /**
     * Last departure time, passed back into the picker so it opens on the previous value.
     */
    private long selectedTime;
    /**
     * Origin from the last non-null showOrigin call; its city limits the destination search. A
     * later null origin does not clear it.
     */
    private AddressVO selectedAddress;
    private boolean expanded = false;
    /**
     * Starts as open, so address taps reach the picker before any city status has been reported.
     */
    private CityStatus cityState = CityStatus.CITY_OPEN;

    public SpecialBookingHolder(View rootView, SpecialHomePresenter presenter, SpecialHomeFragment host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;
        ButterKnife.bind(this, rootView);

        // The time row starts collapsed
        timeRowHeight = DensityUtils.dp2px(host.getContext(), 48.5f);
        // Zero height hides the row without changing its visibility. The expanded flag starts
        // false to match, so setExpanded(true) is the first call that animates.
        ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
        layoutParams.height = 0;
        mLlHomeTime.setLayoutParams(layoutParams);
    }

    /**
     * Stores the picked time so the next picker opens on it, and forwards it to the presenter. The
     * time label changes only when showTime is called.
     */
    private void selectTime(long picked) {
        selectedTime = picked;
        presenter.setDepartTime(picked);
    }

    @OnClick({R.id.ll_home_time, R.id.tv_home_origin_address, R.id.tv_home_dest_address})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.ll_home_time:
                DateTimePickerDialog pickerDialog = new DateTimePickerDialog(host.getContext(),
                        host.getString(R.string.select_start_time), selectedTime, this::selectTime);
                pickerDialog.show();
                break;
            case R.id.tv_home_origin_address:
                // Both address fields run the same checks in the same order: a failed location
                // first, then a closed city. Only an open city reaches the address picker.
                if (cityState == CityStatus.CITY_FAILED) {
                    host.showError(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {
                    host.showError(R.string.city_not_open);
                } else {
                    SelectAddressActivity.startWithCarType(host.getContext(), AddressType.ORIGIN, ServiceType.SPECIAL);
                }
                break;
            case R.id.tv_home_dest_address:
                if (cityState == CityStatus.CITY_FAILED) {
                    host.showError(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {
                    host.showError(R.string.city_not_open);
                } else if (selectedAddress != null) {
                    SelectAddressActivity.startWithCity(host.getContext(), AddressType.DESTINATION, selectedAddress.getCity());
                } else {
                    host.showError(R.string.please_select_starting_point);
                }
                break;
        }
    }

    /**
     * On each animation frame, writes the animated int into the row's layout height. Calling
     * setLayoutParams makes the new height take effect.
     */
    private void onExpandUpdate(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
        layoutParams.height = (int) valueAnimator.getAnimatedValue();
        mLlHomeTime.setLayoutParams(layoutParams);
    }

    private void onCollapseUpdate(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
        layoutParams.height = (int) valueAnimator.getAnimatedValue();
        mLlHomeTime.setLayoutParams(layoutParams);
    }

    boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    void setExpanded(boolean expanded) {
        // A call that repeats the current state starts no animator.
        if (this.expanded == expanded) {
            return;
        }

        ValueAnimator valueAnimator;
        if (expanded) {
            valueAnimator = ValueAnimator.ofInt(0, timeRowHeight);
            valueAnimator.addUpdateListener(this::onExpandUpdate);
        } else {
            valueAnimator = ValueAnimator.ofInt(timeRowHeight, 0);
            valueAnimator.addUpdateListener(this::onCollapseUpdate);
        }
        valueAnimator.start();
        // The flag changes as soon as the animation starts, not when it ends.
        this.expanded = expanded;
    }

    void showTime(long time) {
        selectedTime = time;
        mTvTaxiHomeTime.setText(TimeFormatter.formatDateTime(time));
    }

    void showCityClosed() {
        cityState = CityStatus.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    void showOrigin(AddressVO address) {
        // A null address marks the location as failed and shows hints for that. A real address
        // becomes the origin, reopens the city and starts polling nearby cars at its longitude and
        // latitude.
        if (address == null) {
            cityState = CityStatus.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        } else {
            selectedAddress = address;
            cityState = CityStatus.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(address.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            presenter.pollNearbyCars(address.getLng(), address.getLat());
        }
    }

    void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden panel takes no layout space.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

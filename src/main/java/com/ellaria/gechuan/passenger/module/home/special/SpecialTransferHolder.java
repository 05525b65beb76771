/*
 * Drives the airport-transfer panel of the special-car home screen. It is a two-tab layout where
 * tab 0 shows mLlPick and sets trip type 5, and tab 1 shows mLlSend and sets trip type 4. The
 * constructor binds the views, selects tab 0 through e(), and only then attaches the tab listener
 * through d(). Address clicks depend on one shared cityState and on which origin has been set.
 * Time choices reach the presenter as a reservation flag plus a depart time. showOrigin,
 * showPickOrigin and showTime feed state back in, and setVisible reapplies the current tab's trip
 * type when the panel appears.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.CityStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.selectairport.SelectAirportActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.view.dialog.ScheduleTimePickerDialog;
import com.ellaria.gechuan.utils.TimeFormatter;

public class SpecialTransferHolder {

    @BindView(R.id.tl_transfer)
    TabLayout mTlTransfer;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTransferTime;
    @BindView(R.id.ll_pick)
    LinearLayout mLlPick;
    @BindView(R.id.tv_transfer_origin)
    TextView mTvTransferOrigin;
    @BindView(R.id.tv_transfer_dest)
    TextView mTvTransferDest;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.tv_transferpick_time)
    TextView mTvTransferPickTime;
    @BindView(R.id.tv_transferpick_origin)
    TextView mTvTransferPickOrigin;
    @BindView(R.id.tv_transferpick_dest)
    TextView mTvTransferPickDest;

    /**
     * Set only by showPickOrigin with a non-null address; its city limits the pick-up destination
     * search.
     */
    private AddressVO pickOrigin;
    /**
     * Set only by showOrigin with a non-null address; its city limits both airport pickers.
     */
    private AddressVO origin;

    private final View rootView;
    private final SpecialHomePresenter presenter;
    private final SpecialHomeFragment host;

    /**
     * Shared by both forms, so the latest showOrigin, showPickOrigin or showCityClosed call
     * decides every address click.
     */
    private CityStatus cityState = CityStatus.CITY_OPEN;
    /**
     * Start value for both time pickers; it stays unchanged when the immediate option (0) is
     * chosen.
     */
    private long selectedTime;

    SpecialTransferHolder(View view, SpecialHomePresenter homePresenter, SpecialHomeFragment specialHomeFragment) {
        rootView = view;
        presenter = homePresenter;
        host = specialHomeFragment;

        ButterKnife.bind(this, rootView);
        // e() runs before d(), so the initial tab selection happens before any listener exists and
        // makes no presenter calls.
        e();
        d();

    }

    /**
     * Each tab switch swaps the visible form and tells the presenter which trip type applies.
     */
    private void d() {
        mTlTransfer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the pick-up tab also asks the presenter to center on the transfer origin.
                if (tab.getPosition() == 0) {
                    mLlPick.setVisibility(View.VISIBLE);
                    mLlSend.setVisibility(View.GONE);
                    presenter.centerOnTransferOrigin();
                    presenter.setTripType(5);
                } else if (tab.getPosition() == 1) {
                    mLlPick.setVisibility(View.GONE);
                    mLlSend.setVisibility(View.VISIBLE);
                    presenter.setTripType(4);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    private void e() {
        // Assumes the tab layout already contains at least one tab.
        mTlTransfer.getTabAt(0).select();
    }

    @OnClick({R.id.ll_transfer_time, R.id.tv_transfer_origin, R.id.tv_transfer_dest,
            R.id.ll_transferpick_time, R.id.tv_transferpick_origin, R.id.tv_transferpick_dest})
    public void onClickHome(View view) {
        ScheduleTimePickerDialog scheduleDateTimePickerDialog;

        // All six clickable views on both forms are dispatched here by id.
        switch (view.getId()) {
            case R.id.ll_transfer_time:
                scheduleDateTimePickerDialog = new ScheduleTimePickerDialog(host.getContext(),
                        host.getString(R.string.select_start_time), selectedTime,
                        new ScheduleTimePickerDialog.ScheduleTimeSelectListener() {
                            @Override
                            public void onScheduleSelected(long time) {
                                // A time of 0 means ride now, so reservation is turned off and
                                // selectedTime keeps its old value; the presenter still receives 0
                                // as the depart time.
                                if (time == 0) {
                                    presenter.setReservation(false);
                                } else {
                                    presenter.setReservation(true);
                                    selectedTime = time;
                                }
                                presenter.setDepartTime(time);
                            }
                        });
                scheduleDateTimePickerDialog.show();
                break;
            case R.id.ll_transferpick_time:
                // The pick-up form's picker uses the same handling as the send-off picker, through
                // onPickTimeSelected.
                scheduleDateTimePickerDialog = new ScheduleTimePickerDialog(host.getContext(),
                        host.getString(R.string.select_start_time), selectedTime,
                        time -> onPickTimeSelected(time));
                scheduleDateTimePickerDialog.show();
                break;
            case R.id.tv_transfer_origin:
                if (cityState == CityStatus.CITY_FAILED) {
                    host.showError(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {
                    host.showError(R.string.city_not_open);
                } else {
                    SelectAddressActivity.startWithCarType(host.getContext(), AddressType.ORIGIN, ServiceType.SPECIAL);
                }
                break;
            case R.id.tv_transfer_dest:
                if (cityState == CityStatus.CITY_FAILED) {
                    host.showError(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {
                    host.showError(R.string.city_not_open);
                } else {
                    // The airport list needs the origin's city, so the send-off destination cannot
                    // be chosen before an origin exists.
                    if (origin != null)
                        SelectAirportActivity.start(host.getContext(), AddressType.DEST_SEND, ServiceType.SPECIAL,
                                origin.getCity());
                    else
                        host.showError(R.string.please_select_starting_point);
                }
                break;
            case R.id.tv_transferpick_origin:
                if (cityState == CityStatus.CITY_FAILED) {
                    host.showError(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {
                    host.showError(R.string.city_not_open);
                } else {
                    // The pick-up origin airport is also searched in origin's city, not
                    // pickOrigin's.
                    if (origin != null)
                        SelectAirportActivity.start(host.getContext(), AddressType.ORIGIN_PICK, ServiceType.SPECIAL,
                                origin.getCity());
                    else
                        host.showError(R.string.please_select_starting_point);
                }
                break;
            case R.id.tv_transferpick_dest:
                if (cityState == CityStatus.CITY_FAILED) {
                    host.showError(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {
                    host.showError(R.string.city_not_open);
                } else {
                    // The pick-up destination is searched in the city of the chosen pick-up
                    // airport.
                    if (pickOrigin != null)
                        SelectAddressActivity.startWithCity(host.getContext(), AddressType.DESTINATION,
                                pickOrigin.getCity());
                    else
                        host.showMessage("请选择起点机场");
                }
                break;
        }
    }

    /**
     * Same rule as the send-off picker: 0 turns reservation off without changing selectedTime.
     */
    private void onPickTimeSelected(long time) {
        if (time == 0) {
            presenter.setReservation(false);
        } else {
            presenter.setReservation(true);
            selectedTime = time;
        }
        presenter.setDepartTime(time);
    }

    /**
     * True only while the root view is VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    boolean isShowing() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Stores the time so both pickers open on it next time.
     */
    void showTime(long time) {
        selectedTime = time;
        // The label follows presenter.isReservation(), not the value of time. Both tabs show the
        // same time.
        if (!presenter.isReservation()) {
            mTvTransferTime.setText("立即用车");
            mTvTransferPickTime.setText("立即用车");
        } else {
            mTvTransferTime.setText(TimeFormatter.formatDateTime(time));
            mTvTransferPickTime.setText(TimeFormatter.formatDateTime(time));
        }
    }

    /**
     * Only the send-off form's texts change; the pick-up form keeps its old text.
     */
    void showCityClosed() {
        cityState = CityStatus.CITY_CLOSED;
        mTvTransferOrigin.setText(R.string.city_not_open_origin);
        mTvTransferDest.setHint(R.string.city_not_open_dest);
    }

    /**
     * Null means location failed, so cityState blocks every address click. A real address becomes
     * origin, reopens the clicks and starts nearby-car polling at its coordinates.
     */
    void showOrigin(AddressVO address) {
        if (address == null) {
            cityState = CityStatus.CITY_FAILED;
            mTvTransferOrigin.setText(R.string.current_position);
            mTvTransferDest.setHint(R.string.no_car_available_nearby);
        } else {
            origin = address;
            cityState = CityStatus.CITY_OPEN;
            mTvTransferOrigin.setText(address.getTitle());
            mTvTransferDest.setHint(R.string.hint_dest_address);

            presenter.pollNearbyCars(address.getLng(), address.getLat());
        }
    }

    /**
     * Works like showOrigin for the pick-up form, and also overwrites the shared cityState.
     */
    void showPickOrigin(AddressVO address) {
        if (address == null) {
            cityState = CityStatus.CITY_FAILED;
            mTvTransferPickOrigin.setText(R.string.current_position);
            mTvTransferPickDest.setHint(R.string.no_car_available_nearby);
        } else {
            pickOrigin = address;
            cityState = CityStatus.CITY_OPEN;
            mTvTransferPickOrigin.setText(address.getTitle());
            mTvTransferPickDest.setHint(R.string.hint_dest_address);

            presenter.pollNearbyCars(address.getLng(), address.getLat());
        }
    }

    /**
     * When the panel is shown, the current tab's trip type and centering are reapplied, because
     * the tab listener only fires on tab changes. Hiding the panel leaves the presenter untouched.
     */
    void setVisible(boolean visible) {
        if (visible) {
            if (mTlTransfer.getSelectedTabPosition() == 0) {
                presenter.setTripType(5);
                presenter.centerOnTransferOrigin();
            } else {
                presenter.setTripType(4);
            }
        }
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}

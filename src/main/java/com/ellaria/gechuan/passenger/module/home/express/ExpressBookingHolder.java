/*
 * Controls the express home panel, where the user sees the pickup point, the destination and the
 * booking time before ordering. The constructor binds the views and collapses the time row to zero
 * height. setExpanded then animates that row between zero and expandedHeight. showCityClosed and
 * showOriginAddress record a city state, and onClickHome reads it to decide whether a tap on an
 * address opens the address picker or shows an error. A picked time is stored in bookingTime and
 * sent to the presenter, but the time label changes only through showBookingTime.
 */
package com.ellaria.gechuan.passenger.module.home.express;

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

/**
 * 快送预约视图控制器
 */

public class ExpressBookingHolder {

    /**
     * 根视图
     */
    private final View view;

    /**
     * 业务处理对象与宿主页面
     */
    private final ExpressHomePresenter presenter;
    /**
     * The host supplies the context, the strings and the error display used by the click handling.
     */
    private final ExpressFragment host;

    /**
     * 时间选择栏是否已展开
     */
    private boolean timeExpanded = false;
    /**
     * Written by showCityClosed and showOriginAddress and read by onClickHome. It starts as
     * CITY_OPEN, so address taps open the picker before any location result arrives.
     */
    private CityStatus cityState = CityStatus.CITY_OPEN;
    /**
     * Stays 0 until a time is picked or shown. It is passed to the picker dialog as its starting
     * time.
     */
    private long bookingTime;
    /**
     * Set only by a non-null showOriginAddress call. The destination picker needs this address's
     * city.
     */
    private AddressVO originAddress;
    /**
     * Full pixel height of the expanded time row, computed once from 48.5 through
     * DensityUtils.dp2px.
     */
    private final int expandedHeight;

    public ExpressBookingHolder(View view, ExpressHomePresenter presenter, ExpressFragment host) {
        this.view = view;
        this.presenter = presenter;
        this.host = host;
        ButterKnife.bind(this, view);
        expandedHeight = DensityUtils.dp2px(host.getContext(), 48.5f);
        // The row starts at zero height, which matches timeExpanded being false, so the first
        // setExpanded(true) grows it from 0.
        ViewGroup.LayoutParams lp = mLlHomeTime.getLayoutParams();
        lp.height = 0;
        mLlHomeTime.setLayoutParams(lp);
    }

    /**
     * Picker callback. It keeps the time so the next dialog opens there and hands it to the
     * presenter; the label is left for showBookingTime to update.
     */
    private void onTimeSelected(long time) {
        this.bookingTime = time;
        presenter.setDepartTime(time);
    }

    /**
     * 展开时间选择浮层的动画
     */
    private void updateHeightOnExpand(ValueAnimator animation) {
        // On each animation frame, the animated int becomes the row height, and the params are
        // reapplied so layout runs again.
        ViewGroup.LayoutParams lp = mLlHomeTime.getLayoutParams();
        lp.height = (int) animation.getAnimatedValue();
        mLlHomeTime.setLayoutParams(lp);
    }

    /**
     * 折叠时间选择浮层的动画
     */
    private void updateHeightOnCollapse(ValueAnimator animation) {
        // Same frame update as the expand case; only the animator's direction differs.
        ViewGroup.LayoutParams lp = mLlHomeTime.getLayoutParams();
        lp.height = (int) animation.getAnimatedValue();
        mLlHomeTime.setLayoutParams(lp);
    }

    boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置时间浮层展开的状态
     *
     * @param expanded true表示展开，否则折叠
     */
    void setExpanded(boolean expanded) {
        // Ignoring a request for the current state avoids replaying the animation. Without this
        // check, a second setExpanded(true) would snap the row back to 0 and grow it again.
        if (timeExpanded == expanded) {
            return;
        }

        ValueAnimator animator;
        if (expanded) {
            animator = ValueAnimator.ofInt(0, expandedHeight);
            animator.addUpdateListener(this::updateHeightOnExpand);
        } else {
            animator = ValueAnimator.ofInt(expandedHeight, 0);
            animator.addUpdateListener(this::updateHeightOnCollapse);
        }
        animator.start();
        // The flag changes when the animation starts, not when it ends. A reverse call made
        // mid-animation therefore starts a new animator from the full end value.
        timeExpanded = expanded;
    }

    void showBookingTime(long time) {
        bookingTime = time;
        mTvTaxiHomeTime.setText(TimeFormatter.formatDateTime(time));
    }

    void showCityClosed() {
        cityState = CityStatus.CITY_CLOSED;

        // In a closed city, the origin shows a notice and the destination hint says the city is
        // not open. originAddress is kept, but CITY_CLOSED makes both address taps show an error.
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    void showOriginAddress(AddressVO address) {
        //根据选择不一样 则显示不一样的地址
        if (address == null) {
            // A null address means there is no usable location. This state makes both address taps
            // show the no-car error.
            cityState = CityStatus.CITY_FAILED;

            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        } else {
            originAddress = address;
            cityState = CityStatus.CITY_OPEN;

            mTvTaxiHomeOriginAddress.setText(address.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            // Every non-null address restarts car polling at that origin's longitude and latitude.
            presenter.startCarPolling(address.getLng(), address.getLat());
        }
    }

    @OnClick({R.id.ll_home_time, R.id.tv_home_origin_address, R.id.tv_home_dest_address})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.ll_home_time:
                // 展开浮层上的时间选择
                DateTimePickerDialog
                        dialog = new DateTimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), bookingTime, this::onTimeSelected);
                dialog.show();
                break;
            case R.id.tv_home_origin_address:
                //选择地址
                switch (cityState) {
                    case CITY_FAILED:
                        host.showError(R.string.no_car_available_nearby);
                        break;
                    case CITY_CLOSED:
                        host.showError(R.string.city_not_open);
                        break;
                    // CITY_OPEN, and any state not listed above, opens the origin picker for the
                    // express service.
                    default:
                        SelectAddressActivity.startWithCarType(host.getContext(), AddressType.ORIGIN, ServiceType.EXPRESS);
                        break;
                }
                break;
            case R.id.tv_home_dest_address:
                //选择地址
                switch (cityState) {
                    case CITY_FAILED:
                        host.showError(R.string.no_car_available_nearby);
                        break;
                    case CITY_CLOSED:
                        host.showError(R.string.city_not_open);
                        break;
                    default:
                        // The destination search is limited to the origin's city, so it needs an
                        // origin first; without one, the user is asked to pick a starting point.
                        if (originAddress != null) {
                            SelectAddressActivity.startWithCity(host.getContext(), AddressType.DESTINATION, originAddress.getCity());
                        } else {
                            host.showError(R.string.please_select_starting_point);
                        }
                        break;
                }
                break;
        }
    }

    @BindView(R.id.ll_home_time)
    LinearLayout mLlHomeTime;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
}

/*
 * Drives the rental bottom sheet of the special-car home screen. It shows rent time, origin,
 * passenger, package and price, and forwards the user's choices to SpecialHomePresenter. Data
 * comes in through setCarTypes, setTimeTypes, showOrigin, showPrice and the other show methods.
 * Choices go out as presenter calls such as requestCarPrice, requestCostForValuation and
 * setTripType. The three timeType lists are parallel and are read together at selectedTypeIndex,
 * and cityState decides what an origin click does. animateHeight grows or shrinks the root view
 * between 0 and sheetHeight and switches the loading indicator at the same time.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.CityStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.view.SelectModel;
import com.ellaria.gechuan.passenger.view.dialog.DateTimePickerDialog;
import com.ellaria.gechuan.passenger.view.dialog.SinglePickerDialog;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds no data of its own beyond the sheet's current selections; prices, costs and the order
 * itself live in the presenter, which this class only calls into.
 */
public class SpecialRentHolder {

    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.tv_rent_origin)
    TextView mTvRentOrigin;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;

    @BindView(R.id.select_model)
    SelectModel mSelectModel;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;

    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.tv_confirm_call)
    TextView mTvCall;

    /**
     * The sheet container whose layout height animateHeight changes; it also supplies resources
     * for the price text.
     */
    private final View rootView;
    /**
     * Full expanded height in pixels, fixed at construction.
     */
    private final int sheetHeight;
    private final SpecialHomePresenter presenter;
    private final SpecialHomeFragment host;

    /**
     * Last known departure time; the date-time picker opens on it.
     */
    private long rentTime;
    /**
     * CITY_OPEN lets the origin row open address selection; CITY_FAILED and CITY_CLOSED show an
     * error instead.
     */
    private CityStatus cityState = CityStatus.CITY_OPEN;

    /**
     * Mirrors the list given to mSelectModel, so pager positions index into it.
     */
    private List<CarTypeEntity> carTypes = new ArrayList<>();
    private List<String> timeTypeNames = new ArrayList<>(); //车辆时间类型
    private List<String> timeTypeUuids = new ArrayList<>(); //车辆时间类型id
    private List<Integer> timeTypeTrips = new ArrayList<>(); //车辆时间类型对应的行程类型
    /**
     * Null until a package is picked or set; every reader treats null as index 0.
     */
    private Integer selectedTypeIndex;


    /**
     * Must be created with the sheet view already attached to a parent, because the constructor
     * reads and rewrites its layout params.
     */
    public SpecialRentHolder(View view, SpecialHomePresenter presenter, SpecialHomeFragment host) {
        rootView = view;
        this.presenter = presenter;
        this.host = host;

        // Binding must come before mSelectModel is used below, or the listener call would hit a
        // null field.
        ButterKnife.bind(this, view);

        // 330dp converted to pixels; on a screen with density 3 this gives 990 px.
        sheetHeight = DensityUtils.dp2px(host.getContext(), 330);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The sheet starts collapsed at height 0 until animateHeight(true, ...) runs.
        params.height = 0;
        view.setLayoutParams(params);

        // Each page the user lands on triggers a price request for that car type.
        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes carTypes, so setCarTypes must fill carTypes from the same
                // list it passes to the pager.
                presenter.requestCarPrice(carTypes.get(position).getUuid());
            }
        });
    }

    /**
     * Sets the label and the picker's start value but does not notify the presenter;
     * onRentTimeSelected is the path that does.
     */
    void showRentTime(long departTime) {
        rentTime = departTime;
        mTvRentTime.setText(TimeFormatter.formatDateTime(rentTime));
    }

    /**
     * Selects the first car type whose defaultLevel is 1, or index 0 if none is; for levels [0, 2,
     * 1, 1] the pager opens at position 2 and that type's price is requested.
     */
    public void setCarTypes(List<CarTypeEntity> value) {
        carTypes.clear();
        carTypes.addAll(value);
        int pos = 0;
        for (int i = 0; i < carTypes.size(); i++) {
            if (carTypes.get(i).getDefaultLevel() == 1) {
                pos = i;
                break;
            }
        }
        mSelectModel.setCarTypes(value, pos);
        // An empty list still resets the pager, but no price request is sent.
        if (carTypes.size() > 0) {
            presenter.requestCarPrice(carTypes.get(pos).getUuid());
        }
    }

    /**
     * After this, tapping the origin row shows city_not_open instead of opening address selection.
     */
    void showCityClosed() {
        cityState = CityStatus.CITY_CLOSED;
        mTvRentOrigin.setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
        mTvRentOrigin.setText(R.string.city_not_open_origin);
    }

    /**
     * A null address means location failed: the label falls back to the current-position text and
     * origin clicks show an error. A real address reopens selection and starts polling for nearby
     * cars at its coordinates.
     */
    void showOrigin(AddressVO address) {
        if (address == null) {
            cityState = CityStatus.CITY_FAILED;
            mTvRentOrigin.setText(R.string.current_position);
        } else {
            cityState = CityStatus.CITY_OPEN;
            mTvRentOrigin.setText(address.getTitle());
            mTvRentOrigin.setTextColor(host.getContext().getResources().getColor(R.color.text_primary));

            presenter.pollNearbyCars(address.getLng(), address.getLat());
        }
    }

    /**
     * Falls back to the pass_title string when no passenger is set.
     */
    void showPassenger(PassengerVO passengerVO) {
        if (passengerVO != null) {
            mTvConfirmPerson.setText(passengerVO.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    @OnClick({R.id.ll_confirm_person, R.id.ll_rent_time, R.id.rl_rent_origin, R.id.rl_time_type, R.id.tv_cost, R.id.tv_confirm_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rent_time:
                // The picker opens on the current rentTime and sends the chosen time to
                // onRentTimeSelected.
                DateTimePickerDialog dialog = new DateTimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), rentTime, time -> onRentTimeSelected(time));
                dialog.show();
                break;
            case R.id.rl_rent_origin:
                // Address selection opens only in the CITY_OPEN state.
                if (cityState == CityStatus.CITY_FAILED) {
                    host.showError(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {
                    host.showError(R.string.city_not_open);
                } else {
                    SelectAddressActivity.startWithCarType(host.getContext(), AddressType.ORIGIN, ServiceType.SPECIAL);
                }
                break;
            case R.id.rl_time_type:
                // The list is empty before the first setTimeTypes call and after showUnavailable,
                // so a message replaces the picker.
                if (timeTypeNames.isEmpty()) {
                    host.showMessage("该车型暂未开通，无法获取价格");
                    break;
                }
                SinglePickerDialog picker = new SinglePickerDialog(host.getContext(), "选择套餐", (index, name) -> onTimeTypeSelected(index, name));
                // Preselects the previous choice, or the first package if none was made.
                picker.setItems(timeTypeNames, selectedTypeIndex == null ? 0 : selectedTypeIndex);
                picker.show();
                break;
            case R.id.tv_cost:
                // The cost screen opens only once the presenter holds a cost.
                if (presenter.cost != null){
                    CostDetailActivity.startWithCost(host.getContext(), ServiceType.SPECIAL, presenter.cost);
                }
                break;
            case R.id.tv_confirm_call:
                presenter.submitOrder();
                break;
            case R.id.ll_confirm_person:
                // Goes to the passenger screen when logged in, and to login otherwise.
                if (presenter.hasPassenger()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
        }
    }

    /**
     * Stores the time for the next picker and passes it to the presenter; the label itself changes
     * only through showRentTime.
     */
    private void onRentTimeSelected(long time) {
        rentTime = time;
        presenter.setDepartTime(time);
    }

    /**
     * Rebuilds the three parallel lists from resources in one pass, so name, uuid and trip type
     * share an index. It keeps the earlier choice when it still fits: with 3 selected and 2 new
     * entries, 3 > 1, so the choice resets to 0. It then shows that package and sends its uuid and
     * trip type to the presenter.
     */
    void setTimeTypes(List<ResourcesEntity> resources) {
        timeTypeNames.clear();
        timeTypeUuids.clear();
        timeTypeTrips.clear();
        //之前选择的套餐index超出新列表时重置
        if (selectedTypeIndex != null && selectedTypeIndex > resources.size() - 1) {
            selectedTypeIndex = 0;
        }

        for (ResourcesEntity resource : resources) {
            timeTypeNames.add(resource.getName());
            timeTypeUuids.add(resource.getUuid());
            timeTypeTrips.add(resource.getTypeTrip());
        }
        // A null selection means nothing was chosen yet, so the first package is shown and
        // requested.
        mTvTimeType.setText(timeTypeNames.get(selectedTypeIndex == null ? 0 : selectedTypeIndex));
        mTvTimeType.setTextColor(host.getContext().getResources().getColor(R.color.text_primary));
        presenter.requestCostForValuation(timeTypeUuids.get(selectedTypeIndex == null ? 0 : selectedTypeIndex));
        presenter.setTripType(timeTypeTrips.get(selectedTypeIndex == null ? 0 : selectedTypeIndex));
    }

    /**
     * The picker index follows timeTypeNames, so it also picks the matching uuid and trip type.
     */
    private void onTimeTypeSelected(int index, String name) {
        selectedTypeIndex = index;
        mTvTimeType.setText(name);
        presenter.requestCostForValuation(timeTypeUuids.get(index));
        presenter.setTripType(timeTypeTrips.get(index));
    }

    /**
     * Called once the height animation finishes.
     */
    interface AnimationEndListener {
        void onEnd();
    }

    /**
     * Expanding runs from 0 to sheetHeight, and collapsing runs the reverse; the listener fires
     * when the animator ends. showLoading(expand) runs as the animation starts, so expanding
     * starts the loading indicator and collapsing stops it.
     */
    void animateHeight(boolean expand, AnimationEndListener listener) {
        ValueAnimator animator;
        if (expand) {
            animator = ValueAnimator.ofInt(0, sheetHeight);
            animator.addUpdateListener(animation -> onExpandUpdate(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onEnd();
                }
            });
        } else {
            animator = ValueAnimator.ofInt(sheetHeight, 0);
            animator.addUpdateListener(animation -> onCollapseUpdate(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onEnd();
                }
            });
        }
        animator.start();
        showLoading(expand);
    }

    /**
     * deltaY is old height minus animated value, so the new height equals the animated value; from
     * 200 with value 260, deltaY is -60 and the height becomes 260.
     */
    private void onExpandUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        int lastHeight = params.height;
        int deltaY = lastHeight - (int) animation.getAnimatedValue();
        params.height = lastHeight - deltaY;
        rootView.setLayoutParams(params);
    }

    /**
     * Same arithmetic as onExpandUpdate; from 260 with value 200, deltaY is 60 and the height
     * becomes 200.
     */
    private void onCollapseUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        int lastHeight = params.height;
        int deltaY = lastHeight - (int) animation.getAnimatedValue();
        params.height = lastHeight - deltaY;
        rootView.setLayoutParams(params);
    }

    /**
     * Clearing the lists makes the package row show a message instead of a picker. It also blocks
     * ordering and cost details until showPrice re-enables them.
     */
    void showUnavailable(String msg) {
        timeTypeNames.clear();
        timeTypeUuids.clear();
        timeTypeTrips.clear();
        mTvTimeType.setText("该车型暂未开通，无法获取价格");
        mTvTimeType.setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
        mTvCall.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText("该车型暂未开通，无法获取价格");
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvCoupons.setVisibility(View.GONE);
    }

    /**
     * Hiding the indicator brings back only the cost text; the coupon line and the call button are
     * restored by showPrice.
     */
    void showLoading(boolean show) {
        if (show) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCall.setEnabled(false);
        } else {
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes showUnavailable by re-enabling the call button and cost click. The price text is
     * built from the yue prefix, the amount to one decimal (12.34 becomes "12.3") and the yuan
     * suffix.
     */
    void showPrice(double totalCost, Double couponCost) {
        mTvCall.setEnabled(true);
        mTvCost.setClickable(true);
        SpanBuilder.Builder builder = SpanBuilder.getBuilder(rootView.getResources().getString(R.string.yue));
        builder.append(String.format(Locale.CHINA, "%.01f", totalCost));
        builder.setTextSize(25, rootView.getContext());
        builder.append(rootView.getResources().getString(R.string.yuan));
        builder.into(mTvCost);

        // A null couponCost hides the savings line, while any value, zero included, shows it.
        if (couponCost != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(host.getResources().getString(R.string.saving_money, String.format(Locale.CHINA, "%.01f", couponCost)));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }
}

/*
 * Manages the rent panel of the express home screen: a collapsible area showing departure time,
 * origin, passenger, a package choice, and the price with a call button. Its height starts at zero
 * and is animated between zero and 290dp by animateExpand, which ExpressHomeHolder calls when
 * switching into or out of rent mode. Package data arrives through setResources as three parallel
 * lists indexed by timeTypeIndex. Picking a package asks the presenter for its cost, and the
 * result comes back through showLoading and showPrice or showNoPackage. Taps open pickers or other
 * screens, gated on city status and service availability.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.CityStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.view.dialog.DateTimePickerDialog;
import com.ellaria.gechuan.passenger.view.dialog.SinglePickerDialog;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpressRentHolder {

    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.tv_rent_origin)
    TextView mTvRentOrigin;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.tv_confirm_call)
    TextView mTvCall;

    private ExpressHomePresenter presenter;
    private ExpressFragment host;
    private View rootView;
    /**
     * Starts as CITY_OPEN. showCityClosed sets CITY_CLOSED, showOrigin sets CITY_FAILED on a null
     * address and CITY_OPEN on a real one; the origin tap checks this value.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN;
    private int timeTypeIndex = 0;
    /**
     * These three lists stay index-aligned: entry i of each comes from the same ResourcesEntity,
     * and timeTypeIndex points into all of them.
     */
    private List<String> timeTypeNames = new ArrayList<>();
    private List<String> timeTypeUuids = new ArrayList<>();
    private List<Integer> timeTypeValues = new ArrayList<>();
    /**
     * Set by showRentTime and by the date picker, and passed to the picker as its initial value.
     */
    private long rentTime;
    private final int maxHeight;

    public ExpressRentHolder(View rootView, ExpressHomePresenter presenter, ExpressFragment host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;
        ButterKnife.bind(this, rootView);

        // 290dp is the fully expanded height, converted once for the screen density; for example
        // about 870 px at a density of 3.0.
        maxHeight = DensityUtils.dpToPx(host.getContext(), 290.0F);
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // The panel starts collapsed at zero height and stays so until animateExpand(true) runs.
        lp.height = 0;
        rootView.setLayoutParams(lp);
    }

    private void onRentTimeSelected(long timestamp) {
        rentTime = timestamp;
        presenter.setDepartTime(rentTime);
    }

    /**
     * index comes from the picker built over timeTypeNames, so the same position selects the
     * matching uuid and trip type from the parallel lists.
     */
    private void onTimeTypeSelected(int index, String item) {
        timeTypeIndex = index;
        mTvTimeType.setText(item);
        presenter.loadCost(timeTypeUuids.get(index));
        presenter.setTypeTrip(timeTypeValues.get(index));
    }

    /**
     * Applies each animated integer as the layout height; setting the params again makes the view
     * re-layout at that height.
     */
    private void expandHeight(ValueAnimator updateListener) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = (int) updateListener.getAnimatedValue();
        rootView.setLayoutParams(layoutParams);
    }

    private void collapseHeight(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = (int) valueAnimator.getAnimatedValue();
        rootView.setLayoutParams(layoutParams);
    }

    void showRentTime(long timeInMillis) {
        rentTime = timeInMillis;
        mTvRentTime.setText(TimeFormatter.formatDateTime(rentTime));
    }

    /**
     * The origin label switches to the not-open text, and later origin taps only show a toast.
     */
    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        mTvRentOrigin.setText(R.string.city_not_open_origin);
    }
    
    void showOrigin(AddressVO addressVO) {
        // A null address means the position could not be resolved: the label falls back to the
        // current-position text and no car polling starts.
        if (addressVO == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvRentOrigin.setText(R.string.current_position);
            return;
        }
        cityStatus = CityStatus.CITY_OPEN;
        mTvRentOrigin.setText(addressVO.getTitle());
        presenter.startCarPolling(addressVO.getLng(), addressVO.getLat());
    }
    
    void showPassenger(PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    /**
     * The list must hold at least one entry, because the first item is selected right away and
     * get(0) throws IndexOutOfBoundsException on an empty list. The index is reset so the picker
     * opens on the first item.
     */
    void setResources(List<ResourcesEntity> resources) {
        timeTypeNames.clear();
        timeTypeUuids.clear();
        timeTypeValues.clear();
        timeTypeIndex = 0;
        for (ResourcesEntity resource : resources) {
            timeTypeNames.add(resource.getName());
            timeTypeUuids.add(resource.getUuid());
            timeTypeValues.add(resource.getTypeTrip());
        }
        mTvTimeType.setText(timeTypeNames.get(0));
        presenter.loadCost(timeTypeUuids.get(0));
        presenter.setTypeTrip(timeTypeValues.get(0));
    }

    interface AnimationEndCallback {
        void onFinished();
    }

    /**
     * Both directions run for 500 ms and call callback when the animator ends. showLoading(expand)
     * runs immediately, so expanding starts the loader and collapsing stops it without waiting for
     * the animation.
     */
    void animateExpand(boolean expand, AnimationEndCallback callback) {
        ValueAnimator valueAnimator;
        if (expand) {
            valueAnimator = ValueAnimator.ofInt(0, maxHeight);
            valueAnimator.setDuration(500L);
            valueAnimator.addUpdateListener(updateListener -> expandHeight(updateListener));
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onFinished();
                }
            });
        } else {
            // Collapse always animates down from maxHeight, whatever the current height is.
            valueAnimator = ValueAnimator.ofInt(maxHeight, 0);
            valueAnimator.setDuration(500L);
            valueAnimator.addUpdateListener(updateListener -> collapseHeight(updateListener));
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onFinished();
                }
            });
        }
        valueAnimator.start();
        showLoading(expand);
    }

    /**
     * Clearing the lists makes the package tap do nothing, and the call button and cost link stay
     * off until showPrice runs.
     */
    void showNoPackage(String message) {
        timeTypeNames.clear();
        timeTypeUuids.clear();
        timeTypeValues.clear();
        mTvTimeType.setText("暂无套餐");
        mTvCall.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(message);
        // The message is set at 20 in scaled pixels, so it follows the user's font-size setting.
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        mTvCoupons.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_confirm_person, R.id.ll_rent_time, R.id.rl_rent_origin, R.id.rl_time_type, R.id.tv_confirm_call, R.id.tv_cost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm_person:
                // The passenger screen opens only when the presenter reports the service as
                // available; otherwise the login screen opens.
                if (presenter.isServiceAvailable()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.ll_rent_time:
                DateTimePickerDialog timeDialog = new DateTimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), rentTime,
                        time -> onRentTimeSelected(time));
                timeDialog.show();
                break;
            case R.id.rl_rent_origin:
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.toast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.toast(R.string.city_not_open);
                } else {
                    SelectAddressActivity.startWithCarType(host.getContext(), AddressType.ORIGIN, ServiceType.EXPRESS);
                }
                break;
            case R.id.rl_time_type:
                // Without packages there is nothing to pick, so no dialog opens.
                if (timeTypeNames.isEmpty()) {
                    break;
                }
                SinglePickerDialog carTypeDialog = new SinglePickerDialog(host.getContext(), "选择套餐",
                        (index, item) -> this.onTimeTypeSelected(index, item));
                carTypeDialog.setItems(timeTypeNames, timeTypeIndex);
                carTypeDialog.show();
                break;
            case R.id.tv_confirm_call:
                presenter.submitOrder();
                break;
            case R.id.tv_cost:
                // The cost detail screen opens only after a cost has arrived.
                if (presenter.cost != null) {
                    CostDetailActivity.startWithCost(host.getContext(), ServiceType.EXPRESS, presenter.cost);
                }
                break;
        }
    }
    
    /**
     * Loading hides cost and coupons and disables the call button. Finishing shows only the cost
     * again, leaving coupons hidden and the button disabled until showPrice sets them.
     */
    void showLoading(boolean isLoading) {
        if (isLoading) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCall.setEnabled(false);
        } else {
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }
    
    void showPrice(double price, Double coupons) {
        mTvCall.setEnabled(true);
        mTvCost.setClickable(true);
        SpanBuilder.Builder builder = SpanBuilder.from(rootView.getResources().getString(R.string.yue));
        // Formats to one decimal place with Locale.CHINA, so 23.46 renders as 23.5 with a dot
        // separator.
        builder.append(String.format(Locale.CHINA, "%.01f", price));
        builder.textSize(25, rootView.getContext());
        builder.append(rootView.getResources().getString(R.string.yuan));
        builder.into(mTvCost);
        // A null coupons value means no discount, so the saving line is hidden.
        if (coupons != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(
                    host.getResources().getString(R.string.saving_money, String.format(Locale.CHINA, "%.01f", coupons)));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }

}

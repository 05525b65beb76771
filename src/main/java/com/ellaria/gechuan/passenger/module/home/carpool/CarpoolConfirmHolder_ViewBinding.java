/*
 * Connects CarpoolConfirmHolder to its layout. The constructor looks up each required view by id
 * and stores it in the holder's matching field. For the six clickable ids it attaches a debouncing
 * listener that forwards to holder.onClick, whose switch dispatches by view id. The clickable
 * views are kept so unbind can detach their listeners and clear every field. unbind clears the
 * holder reference first, so a second call throws IllegalStateException.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.view.SelectModel;
import com.ellaria.gechuan.view.LoadingButton;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

/**
 * {@link CarpoolConfirmHolder_ViewBinding} 是 {@link CarpoolConfirmHolder} 的视图绑定，
 * 把 {@code @BindView} / {@code @OnClick} 注解解析为字段赋值和事件绑定。
 */
public class CarpoolConfirmHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the already-unbound marker.
     */
    private CarpoolConfirmHolder holder;

    /**
     * The clickable views are stored only so unbind can remove their listeners.
     */
    private View locateView;
    private View bookingTimeView;
    private View personView;
    private View peopleNumView;
    private View messageView;
    private View extraView;

    /**
     * A missing id or a view of the wrong type makes the lookup helpers throw, so the holder is
     * never left half bound. All fields are set before the holder's constructor continues into
     * setupDefaults.
     */
    public CarpoolConfirmHolder_ViewBinding(final CarpoolConfirmHolder holder, View source) {
        this.holder = holder;
        holder.mLbCarpoolConfirm = Utils.findRequiredViewAsType(source, R.id.lb_carpool_confirm, "field 'mLbCarpoolConfirm'", LoadingButton.class);
        holder.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
        holder.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
        // The view is looked up and cast in two steps because it is both a field and a click
        // target, and the description names both for the error message.
        locateView = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        holder.mIvConfirmLocate = Utils.castView(locateView, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        // Each clickable view gets the same forwarding listener. The debouncing base class drops
        // rapid repeat clicks before they reach onClick.
        locateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClick(p0);
            }
        });
        bookingTimeView = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
        holder.mLlConfirmBookingTime = Utils.castView(bookingTimeView, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
        bookingTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClick(p0);
            }
        });
        holder.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
        holder.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        holder.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
        holder.mTvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'mTvCost'", TextView.class);
        holder.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
        holder.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
        holder.mLlValuationMessage = Utils.findRequiredViewAsType(source, R.id.ll_valuation_message, "field 'mLlValuationMessage'", LinearLayout.class);
        holder.mIvDefaultCarLevel = Utils.findRequiredViewAsType(source, R.id.iv_default_car_level, "field 'mIvDefaultCarLevel'", ImageView.class);
        holder.mClCost = Utils.findRequiredViewAsType(source, R.id.clCost, "field 'mClCost'", ConstraintLayout.class);
        extraView = Utils.findRequiredView(source, R.id.tvExtra, "field 'mTvExtra' and method 'onClick'");
        holder.mTvExtra = Utils.castView(extraView, R.id.tvExtra, "field 'mTvExtra'", TextView.class);
        extraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClick(p0);
            }
        });
        // The person, people-count and message rows have no holder field, only a click listener.
        personView = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
        personView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClick(p0);
            }
        });
        peopleNumView = Utils.findRequiredView(source, R.id.ll_people_num, "method 'onClick'");
        peopleNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClick(p0);
            }
        });
        messageView = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
        messageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarpoolConfirmHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;
        target.mLbCarpoolConfirm = null;
        target.mTvConfirmBookingTime = null;
        target.mTvConfirmPerson = null;
        target.mIvConfirmLocate = null;
        target.mLlConfirmBookingTime = null;
        target.mTvPeopleNum = null;
        target.mTvMessage = null;
        target.mSelectModel = null;
        target.mTvCost = null;
        target.mTvCoupons = null;
        target.mBounceLoading = null;
        target.mLlValuationMessage = null;
        target.mIvDefaultCarLevel = null;
        target.mClCost = null;
        target.mTvExtra = null;

        // Removing the listeners drops each view's reference to the holder before the view fields
        // are cleared.
        locateView.setOnClickListener(null);
        locateView = null;
        bookingTimeView.setOnClickListener(null);
        bookingTimeView = null;
        extraView.setOnClickListener(null);
        extraView = null;
        personView.setOnClickListener(null);
        personView = null;
        peopleNumView.setOnClickListener(null);
        peopleNumView = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }
}

/*
 * Drives the express home panel's order-type tabs and passes home-screen data on to two
 * sub-panels: a booking panel under ll_home_address and a rent panel under ll_rent_lay, both built
 * on the same presenter and fragment. Tab taps go to the presenter as NOW, BOOKING or RENT.
 * switchToRent and selectMode move the tab bar between the panels: they hide it, animate the rent
 * panel's height, and only when the animation ends show the bar again, anchored above the panel
 * now in front. Most setters simply send the same value to one or both sub-panels.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderType;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.event.PayloadMessage;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.utils.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpressHomeHolder {

    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.iv_home_locate)
    ImageView ivHomeLocate;
    @BindView(R.id.tl_home_tab)
    SegmentTabLayout tlHomeTab;
    /**
     * Filled from the taxi_booking_tab array; its length decides whether a third (rent) tab
     * exists, as checked in switchToRent.
     */
    private String[] tabTitles;
    private View rootView;
    private ExpressHomePresenter presenter;
    private ExpressFragment host;
    private ExpressBookingHolder bookingHolder;
    private ExpressRentHolder rentHolder;

    public ExpressHomeHolder(View rootView, ExpressHomePresenter presenter, ExpressFragment host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;
        // Binding must run before the sub-holders and tab setup below, because initTabs and
        // setupTabListener dereference tlHomeTab.
        ButterKnife.bind(this, rootView);

        bookingHolder = new ExpressBookingHolder(rootView.findViewById(R.id.ll_home_address), presenter, host);
        rentHolder = new ExpressRentHolder(rootView.findViewById(R.id.ll_rent_lay), presenter, host);

        initTabs();
        setupTabListener();
    }

    private void setupTabListener() {
        tlHomeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    presenter.switchOrderType(OrderType.NOW);
                } else if (position == 1) {
                    presenter.switchOrderType(OrderType.BOOKING);
                } else if (position == 2) {
                    presenter.switchOrderType(OrderType.RENT);
                }
            }
        });
    }
    
    /**
     * Re-anchors the tab bar directly above the view with the given id, at full width with 10dp
     * left and right margins converted to pixels. The ABOVE rule only takes effect when the bar's
     * parent is a RelativeLayout.
     */
    private void attachTabAbove(int id) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ABOVE, id);
        layoutParams.setMargins(
                DensityUtils.dpToPx(host.getContext(), 10.0F),
                0,
                DensityUtils.dpToPx(host.getContext(), 10.0F),
                0);
        llHomeTab.setLayoutParams(layoutParams);
    }

    private void initTabs() {
        tabTitles = host.getResources().getStringArray(R.array.taxi_booking_tab);
        tlHomeTab.setTabData(tabTitles);
    }

    /**
     * Runs as the end callback of the rent panel collapse in selectMode, so the bar reappears only
     * after the panel has reached zero height.
     */
    private void showBookingMode() {
        bookingHolder.setVisible(true);
        llHomeTab.setVisibility(View.VISIBLE);
        attachTabAbove(R.id.ll_home_address);
    }

    /**
     * Runs as the end callback of the rent panel expansion in switchToRent; anchoring to
     * ll_rent_lay puts the bar on top of the expanded panel.
     */
    private void showRentMode() {
        bookingHolder.setVisible(false);
        llHomeTab.setVisibility(View.VISIBLE);
        attachTabAbove(R.id.ll_rent_lay);
    }

    /**
     * Checks only the root view's own visibility flag, not whether its ancestors are visible.
     */
    boolean isShown() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * booking true selects tab 1 and false selects tab 0. When the booking panel is not showing,
     * rent mode is active: the tab bar is hidden, the rent panel collapses, and showBookingMode
     * restores the booking panel afterwards. The expanded state below is set at once, before that
     * animation ends.
     */
    void selectMode(boolean booking) {
        tlHomeTab.setCurrentTab(booking ? 1 : 0);
        if (!bookingHolder.isShowing()) {
            EventBus.getDefault().post(new PayloadMessage(305));
            llHomeTab.setVisibility(View.GONE);
            rentHolder.animateExpand(false, () -> showBookingMode());
        }
        bookingHolder.setExpanded(booking);
    }

    void updateTime(long time) {
        bookingHolder.showBookingTime(time);
        rentHolder.showRentTime(time);
    }

    void resetState() {
        bookingHolder.showCityClosed();
        rentHolder.showCityClosed();
    }

    void setAddress(AddressVO origin) {
        bookingHolder.showOriginAddress(origin);
        rentHolder.showOrigin(origin);
    }
    
    void setPassenger(PassengerVO passenger) {
        rentHolder.showPassenger(passenger);
    }

    // Falls back to an immediate order when the rent tab is not offered
    void switchToRent() {
        // Fewer than three titles means no rent tab was created, so setCurrentTab(2) would point
        // past the last tab.
        if (tabTitles.length < 3) {
            presenter.switchOrderType(OrderType.NOW);
        } else {
            tlHomeTab.setCurrentTab(2);
            EventBus.getDefault().post(new PayloadMessage(306));
            llHomeTab.setVisibility(View.GONE);
            // The tab bar stays gone for the 500 ms expansion and is shown again by showRentMode;
            // loadServices starts right away rather than after the animation.
            rentHolder.animateExpand(true, () -> showRentMode());
            presenter.loadServices();
        }
    }

    @OnClick(R.id.iv_home_locate)
    public void onClickHome(View view) {
        // Only the locate button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_home_locate:
                presenter.startLocating();
                break;
        }
    }

    void setResources(List<ResourcesEntity> resources) {
        rentHolder.setResources(resources);
    }
    
    /**
     * Uses GONE rather than INVISIBLE, so the hidden panel takes no layout space.
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    void showNoPackage(String message) {
        rentHolder.showNoPackage(message);
    }
    
    void setLoading(boolean loading) {
        rentHolder.showLoading(loading);
    }
    
    void setPrice(double price, Double coupons) {
        rentHolder.showPrice(price, coupons);
    }

}

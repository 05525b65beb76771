package com.ellaria.gechuan.passenger.module.home.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderType;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

import java.util.Arrays;
import java.util.List;

/**
 * Home panel of the special car: the trip-type tabs over the booking, airport transfer and rental
 * panels. Exactly one of the three panels shows; all share this presenter and host.
 */
public class SpecialHomeHolder {
    private final LinearLayout llHomeTab;
    private final SegmentTabLayout tlHomeTab;
    private final View rootView;
    private final SpecialHomePresenter presenter;
    private final SpecialBookingHolder bookingHolder;
    private final SpecialTransferHolder transferHolder;
    private final SpecialRentHolder rentHolder;
    private final View bookingView;
    private final View transferView;
    private final View rentView;
    /**
     * Tab titles from the presenter: "现在" and "预约" first, then "接送机" and "日租" where enabled.
     */
    private final String[] tripTypes;

    SpecialHomeHolder(View rootView, SpecialHomePresenter presenter, SpecialHomeFragment host) {
        this.rootView = rootView;
        this.presenter = presenter;
        llHomeTab = rootView.findViewById(R.id.ll_home_tab);
        tlHomeTab = rootView.findViewById(R.id.tl_home_tab);
        rootView.findViewById(R.id.iv_home_locate).setOnClickListener(v -> presenter.relocate());

        bookingView = rootView.findViewById(R.id.ll_home_address);
        bookingHolder = new SpecialBookingHolder(bookingView, presenter, host);
        // The transfer panel is the parent of its tab strip; it needs an id for the tabs to sit above it.
        transferView = (View) rootView.findViewById(R.id.tl_transfer).getParent();
        if (transferView.getId() == View.NO_ID) {
            transferView.setId(View.generateViewId());
        }
        transferHolder = new SpecialTransferHolder(transferView, presenter, host);
        rentView = rootView.findViewById(R.id.ll_rent_lay);
        rentHolder = new SpecialRentHolder(rentView, presenter, host);

        presenter.loadTripTypes();
        tripTypes = presenter.getTripTypes();
        tlHomeTab.setTabData(tripTypes);
        tlHomeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (tripTypes[position]) {
                    case "预约":
                        presenter.switchOrderType(OrderType.BOOKING);
                        break;
                    case "接送机":
                        presenter.switchOrderType(OrderType.TRANSFER);
                        break;
                    case "日租":
                        presenter.switchOrderType(OrderType.RENT);
                        break;
                    default:
                        presenter.switchOrderType(OrderType.NOW);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Shows one panel, hides the others and puts the tab strip above it. A shown rental panel
     * collapses first.
     */
    private void showPanel(View panel, String tripType) {
        int tab = Arrays.asList(tripTypes).indexOf(tripType);
        if (tab >= 0 && tlHomeTab.getCurrentTab() != tab) {
            tlHomeTab.setCurrentTab(tab);
        }
        if (panel != rentView && rentView.getVisibility() == View.VISIBLE) {
            rentHolder.animateHeight(false, () -> rentView.setVisibility(View.GONE));
        }
        bookingHolder.setVisible(panel == bookingView);
        transferHolder.setVisible(panel == transferView);
        if (panel == rentView && rentView.getVisibility() != View.VISIBLE) {
            rentView.setVisibility(View.VISIBLE);
            rentHolder.animateHeight(true, () -> { });
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llHomeTab.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, panel.getId());
        llHomeTab.setLayoutParams(params);
    }

    boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Immediate or booked trip: the booking panel, with its time row open for a booking.
     */
    void setBookingMode(boolean booking) {
        showPanel(bookingView, booking ? "预约" : "现在");
        bookingHolder.setExpanded(booking);
    }

    void showTransferMode() {
        showPanel(transferView, "接送机");
    }

    /**
     * Daily rental: the rental panel.
     */
    void reset() {
        boolean opening = rentView.getVisibility() != View.VISIBLE;
        showPanel(rentView, "日租");
        // An opening rental sheet lists the car types to rent.
        if (opening) {
            presenter.loadCars();
        }
    }

    /**
     * The located pickup goes to every panel.
     */
    void showDestinationAddress(AddressVO address) {
        bookingHolder.showOrigin(address);
        transferHolder.showOrigin(address);
        rentHolder.showOrigin(address);
    }

    /**
     * The airport of a pick-up transfer.
     */
    void showOriginAddress(AddressVO address) {
        transferHolder.showPickOrigin(address);
    }

    void showBookingTime(long time) {
        bookingHolder.showTime(time);
        transferHolder.showTime(time);
        rentHolder.showRentTime(time);
    }

    /**
     * The city is not served: every panel says so.
     */
    void clearInput() {
        bookingHolder.showCityClosed();
        transferHolder.showCityClosed();
        rentHolder.showCityClosed();
    }

    /**
     * Back to the first trip type.
     */
    void clearSelection() {
        tlHomeTab.setCurrentTab(0);
    }

    void showPassenger(PassengerVO passenger) {
        rentHolder.showPassenger(passenger);
    }

    void showResources(List<ResourcesEntity> resources) {
        rentHolder.setTimeTypes(resources);
    }

    void setCarTypes(List<CarTypeEntity> carTypes) {
        rentHolder.setCarTypes(carTypes);
    }

    void setLoading(boolean loading) {
        rentHolder.showLoading(loading);
    }

    void showPrice(double price, Double couponPrice) {
        rentHolder.showPrice(price, couponPrice);
    }

    void showCostText(String text) {
        rentHolder.showUnavailable(text);
    }
}

/*
 * Lists the calls the presenter makes on the special home screen. These cover panel switching,
 * address, passenger, car type and resource display, the route estimate and tip, booking state and
 * countdowns, and the waiting-stage dialogs and order detail navigation. SpecialHomeFragment
 * implements it and routes each call to its panels.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.FlightNoVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

import java.util.List;

public interface SpecialHomeView extends MessageView<Object> {
    void showTransferMode();

    void clearEstimate();

    void clearHomeInput();

    void resetHome();

    void showFlightInfo(FlightNoVO flight);

    void showOriginAddress(AddressVO address);

    void showDestinationAddress(AddressVO address);

    void showPassenger(PassengerVO passenger);

    void showResources(List<ResourcesEntity> resources);

    void showCarTypes(List<CarTypeEntity> carTypes);

    /**
     * Arguments are matched by position; SpecialHomeFragment treats the third Double as the fare.
     */
    void showEstimatedRoute(double distance, Double duration, Double duration2);

    void showTip(String tip);

    void clearSelection();

    void setOrderEnabled(boolean enabled);

    void setPickupEnabled(boolean enabled);

    void switchState(HomeState state);

    void cancelWaitingCountdown();

    /**
     * Time is given in seconds; the fragment shows it as mm:ss.
     */
    void updateWaitingTime(int time);

    void showNoResponseDialog();

    void updateCountdown(long time);

    void showNoDriverDialog();

    void openOrderDetail(String orderId);
}

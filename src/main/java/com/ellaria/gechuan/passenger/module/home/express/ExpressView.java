/*
 * Lists the callbacks ExpressFragment implements to switch between its home, confirm and waiting
 * layouts and to fill them. The fragment reaches ExpressHomePresenter as this type through
 * ExpressViewModule.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.ResourcesEntity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

import java.util.List;

public interface ExpressView extends MessageView<Object> {

    void resetHome();

    void showResources(List<ResourcesEntity> resources);

    /**
     * ExpressFragment uses only one coordinate per call: latitude for the home layout and
     * longitude for the confirm layout.
     */
    void updateLocation(double price, Double longitude, Double latitude);

    void refreshConfirm();

    void showState(HomeState state);

    void showAddress(AddressVO address);

    void clearHome();

    void updateWaitingTime(long time);

    void openOrderDetail(String orderId);

    void showPassenger(PassengerVO passenger);

    void showRemark(String remark);

    void showWaitingProgress(int time);

    void resetWaiting();

    void setRefreshing(boolean refreshing);

    void stopWaiting();

    void setCancelable(boolean cancelable);
}

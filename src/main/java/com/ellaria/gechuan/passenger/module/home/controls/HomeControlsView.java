/*
 * Lists what the presenter can ask the home controls screen to show: the order banner, the
 * service-type tabs and their selection, ads, notices, the network-error tip and the layout for
 * each HomeState. MessageView adds its messaging calls on top.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.view.admanager.AdEntity;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

public interface HomeControlsView extends MessageView<Object> {
    void showOrders(List<CarpoolOrderVO> orders);
    void selectCarType(ServiceType carType);
    void syncCarType(ServiceType carType);
    void showAds(List<AdEntity> entities);
    void showState(HomeState state);
    void showNetworkError(boolean visibility);
    void setCarTypes(ServiceType[] carTypes);
    void showNotices(List<AdFixedVO> advertisements);
}

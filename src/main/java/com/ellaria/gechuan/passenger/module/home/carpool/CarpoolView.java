/*
 * Lists the display operations the carpool presenter can call on its screen, covering the home
 * panel, the confirm panel, dialogs, page switching and opening an order's detail. It extends
 * MessageView with an Object type argument, so it also carries whatever message methods that base
 * declares.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.CarPoolTagEntity;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.CostVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

public interface CarpoolView extends MessageView<Object> {
    void showTags(List<CarPoolTagEntity> tags);

    void showLineDetail(CarpoolLineVO line);

    void setConfirmEnabled(boolean state);

    void showStationNames(String originRemark, List<String> messages);

    void showPassengerCount(int peopleNum);

    void showCarTypes(List<CarTypeEntity> types);

    void hideHomeContent();

    void showLineInfo(CarpoolLineVO line);

    /**
     * The fragment's implementation parses msg as JSON text with title and cueWord fields.
     */
    void showCancelOrderDialog(String msg);

    void showMap();

    void showSiteInfo(CarpoolInfoBySiteEntity entity);

    void disableSubmit();

    /**
     * The fragment acts only on HOME and CONFIRM.
     */
    void switchPage(HomeState state);

    void showAddress(AddressVO addressVO);

    void showProgress();

    void showCost(CostVO costVO);

    void showCountdown(long countdown);

    void showSeatCount(int count);

    void openOrderDetail(String orderId);

    void resetConfirm();

    void showPassenger(PassengerVO passenger);

    void showTip(String tip);

    void showAds(List<AdFixedVO> adEntities);
}

/*
 * Lists what the presenter can push to the goods address screen: the saved history list, the line
 * and address for each side, the passenger for each side, and a final refresh. Messages come
 * through MessageView.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.GoodsHistoryEntity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

import java.util.List;

public interface GoodsAddressView extends MessageView<Object> {

    void showHistory(List<GoodsHistoryEntity> history);

    void showOriginAddress(AddressVO addressVO);

    void showOriginLine(CarpoolLineVO carpoolLineVO);

    void showDestinationAddress(AddressVO addressVO);

    /**
     * resume passes null here when no inbound line is stored.
     */
    void showDestinationLine(CarpoolLineVO carpoolLineVO);

    void showOriginPassenger(PassengerVO passenger);

    void showDestinationPassenger(PassengerVO passenger);

    void refreshView();

}

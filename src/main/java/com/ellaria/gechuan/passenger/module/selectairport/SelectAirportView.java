/*
 * Callbacks through which the presenter delivers the loaded limit and the list of airports, on top
 * of what MessageView declares.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.LimitVO;

import java.util.List;

public interface SelectAirportView extends MessageView<Object> {

    void onLimitLoaded(LimitVO limitVO);

    void showAddresses(List<AddressVO> addresses);
}

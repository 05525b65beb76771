/*
 * Callbacks the presenter uses to fill the two address rows and to report the pickup city.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;

public interface ChangeAddressView extends MessageView<Object> {

    void showHome(AddressVO address);

    void showCompany(AddressVO address);

    void setCity(String city);
}

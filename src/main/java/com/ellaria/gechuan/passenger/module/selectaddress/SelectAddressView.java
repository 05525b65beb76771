/*
 * Contract that SelectAddressFragment implements and SelectAddressModule supplies: callbacks for
 * the limit check, the home and company shortcuts, search results, input text and the saved
 * address, plus getCarType.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.AddressEntity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.LimitVO;

import java.util.List;

public interface SelectAddressView extends MessageView<Object> {
    void onLimitChecked(LimitVO item);

    void showHomeAddress(AddressVO home);

    void showCompanyAddress(AddressVO company);

    ServiceType getCarType();

    void showAddressList(List<AddressVO> result);

    void setInputText(String addressVO, boolean single);

    void onAddressSaved(AddressEntity addressEntity);
}

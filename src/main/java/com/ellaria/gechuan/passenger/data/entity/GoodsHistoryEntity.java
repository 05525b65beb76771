/*
 * Groups three value objects for a reused goods address: the CarpoolLineVO line, the AddressVO on
 * it and the PassengerVO contact. It adds no logic and does not implement Serializable.
 */
package com.ellaria.gechuan.passenger.data.entity;

import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

/**
 * A goods address used before: the line, the address on it and the contact.
 */
public class GoodsHistoryEntity {
    private CarpoolLineVO lineVO;
    private AddressVO addressVO;
    /**
     * userVO holds the contact, typed as PassengerVO.
     */
    private PassengerVO userVO;

    public CarpoolLineVO getLineVO() { return lineVO; }
    public void setLineVO(CarpoolLineVO lineVO) { this.lineVO = lineVO; }
    public AddressVO getAddressVO() { return addressVO; }
    public void setAddressVO(AddressVO addressVO) { this.addressVO = addressVO; }
    public PassengerVO getUserVO() { return userVO; }
    public void setUserVO(PassengerVO userVO) { this.userVO = userVO; }
}

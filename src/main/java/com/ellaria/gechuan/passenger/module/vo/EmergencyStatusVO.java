package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.EmergencyStatusEntity;

/**
 * Whether trip sharing with emergency contacts is on (emergencyStatus 1) and whether any contact
 * is set.
 */
public class EmergencyStatusVO {
    private boolean emergencyStatus;
    private boolean isSet;

    public static EmergencyStatusVO createFrom(EmergencyStatusEntity entity) {
        EmergencyStatusVO v = new EmergencyStatusVO();
        v.emergencyStatus = entity.getEmergencyStatus() == 1;
        v.isSet = entity.getIsSet() == 1;
        return v;
    }

    public boolean isEmergencyStatus() {
        return emergencyStatus;
    }

    public boolean isIsSet() {
        return isSet;
    }
}

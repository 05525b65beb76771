package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * Whether trip sharing is on and whether a contact is set (1 yes, 0 no).
 */
public class EmergencyStatusEntity implements Serializable {
    private int emergencyStatus;
    private int isSet;

    public int getEmergencyStatus() { return emergencyStatus; }
    public void setEmergencyStatus(int emergencyStatus) { this.emergencyStatus = emergencyStatus; }
    public int getIsSet() { return isSet; }
    public void setIsSet(int isSet) { this.isSet = isSet; }
}

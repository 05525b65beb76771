/*
 * Holds the trip-sharing switch, an emergencyUuid and the contacts as a list of MemberInfoVO.
 * Unlike most entities beside it, it does not implement Serializable.
 */
package com.ellaria.gechuan.passenger.data.entity;

import com.ellaria.gechuan.passenger.module.vo.MemberInfoVO;
import java.util.List;

/**
 * The emergency contacts and whether trips are shared with them (1 on, 0 off).
 */
public class EmergencyInfoEntity {
    private int emergencyStatus;
    private String emergencyUuid;
    /**
     * The getter returns the stored list itself, so changes made through it show up here.
     */
    private List<MemberInfoVO> members;

    public int getEmergencyStatus() { return emergencyStatus; }
    public void setEmergencyStatus(int emergencyStatus) { this.emergencyStatus = emergencyStatus; }
    public String getEmergencyUuid() { return emergencyUuid; }
    public void setEmergencyUuid(String emergencyUuid) { this.emergencyUuid = emergencyUuid; }
    public List<MemberInfoVO> getMembers() { return members; }
    public void setMembers(List<MemberInfoVO> members) { this.members = members; }
}

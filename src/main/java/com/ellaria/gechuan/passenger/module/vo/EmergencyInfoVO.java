/*
 * Wraps the server's emergency contact settings. createFrom copies the status and uuid and swaps a
 * null member list for an empty one, so getMembers can be looped over without a null check.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.EmergencyInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The emergency contacts with the sharing state (1 on, 0 off). members is never null.
 */
public class EmergencyInfoVO {
    private int emergencyStatus;
    private String emergencyUuid;
    private List<MemberInfoVO> members;

    public static EmergencyInfoVO createFrom(EmergencyInfoEntity entity) {
        EmergencyInfoVO v = new EmergencyInfoVO();
        v.emergencyStatus = entity.getEmergencyStatus();
        v.emergencyUuid = entity.getEmergencyUuid();
        // An empty list stands in for a missing one, so code that counts or iterates members needs
        // no null case.
        v.members = entity.getMembers() == null ? new ArrayList<>() : entity.getMembers();
        return v;
    }

    public int getEmergencyStatus() {
        return emergencyStatus;
    }

    public String getEmergencyUuid() {
        return emergencyUuid;
    }

    public List<MemberInfoVO> getMembers() {
        return members;
    }
}

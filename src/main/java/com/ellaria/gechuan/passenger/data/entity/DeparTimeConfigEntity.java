package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * When carpool cars may leave: a window (start/end, epoch ms) and whether only whole or half
 * hours are offered (1 yes, 0 no).
 */
public class DeparTimeConfigEntity implements Serializable {
    private int integralTimeDepart;
    private int halfTimeDepart;
    private long startTime;
    private long endTime;

    public int getIntegralTimeDepart() { return integralTimeDepart; }
    public void setIntegralTimeDepart(int integralTimeDepart) { this.integralTimeDepart = integralTimeDepart; }
    public int getHalfTimeDepart() { return halfTimeDepart; }
    public void setHalfTimeDepart(int halfTimeDepart) { this.halfTimeDepart = halfTimeDepart; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
}

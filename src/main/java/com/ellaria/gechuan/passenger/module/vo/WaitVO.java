/*
 * Copies wait time, wait fare and total fare from a WaitEntity into a plain holder.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.WaitEntity;

public class WaitVO {
    private double waitFare;
    private int waitTime;
    private double totalFare;

    /**
     * Copies values as they are. totalFare is taken straight from the entity and is not computed
     * from waitFare here.
     */
    public static WaitVO createFrom(WaitEntity entity) {
        WaitVO v = new WaitVO();
        v.waitTime = entity.getWaitTime();
        v.waitFare = entity.getWaitFare();
        v.totalFare = entity.getTotalFare();
        return v;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public double getWaitFare() {
        return waitFare;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setWaitFare(double waitFare) {
        this.waitFare = waitFare;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}

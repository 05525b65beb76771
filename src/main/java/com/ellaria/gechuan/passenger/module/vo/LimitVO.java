package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.LimitEntity;

/**
 * Trip limits of the risk control: shortest and longest trip in km, and whether both ends must lie
 * in the same city.
 */
public class LimitVO {
    private Integer minDistance;
    private Integer maxDistance;
    private boolean theSameCity;

    public static LimitVO createFrom(LimitEntity entity) {
        LimitVO v = new LimitVO();
        v.minDistance = entity.getMinDistance();
        v.maxDistance = entity.getMaxDistance();
        v.theSameCity = entity.getTheSameCity() == 1;
        return v;
    }

    public Integer getMinDistance() {
        return minDistance;
    }

    public Integer getMaxDistance() {
        return maxDistance;
    }

    public boolean isTheSameCity() {
        return theSameCity;
    }
}

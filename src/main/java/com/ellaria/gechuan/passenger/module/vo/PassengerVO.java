/*
 * Carries a person's name and mobile between the screens and PassengerEntity in both directions:
 * createFrom reads an entity and toEntity writes a new one.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;

/**
 * A person who rides (or sends and receives goods): name and mobile.
 */
public class PassengerVO {
    private String name;
    private String mobile;

    /**
     * The entity's nickname becomes name.
     */
    public static PassengerVO createFrom(PassengerEntity entity) {
        PassengerVO v = new PassengerVO();
        v.name = entity.getNickname();
        v.mobile = entity.getMobile();
        return v;
    }

    /**
     * Fills only nickname and mobile; every other field of the new entity keeps its default.
     */
    public PassengerEntity toEntity() {
        PassengerEntity entity = new PassengerEntity();
        entity.setNickname(name);
        entity.setMobile(mobile);
        return entity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

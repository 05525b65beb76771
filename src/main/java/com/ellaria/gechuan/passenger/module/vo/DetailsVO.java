package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.DetailsEntity;

import java.util.Locale;

/**
 * One line of the wallet's transaction details. The amount carries its sign, for example "+50.0"
 * for a recharge and "-12.5" for a payment.
 */
public class DetailsVO {
    private long createOn;
    private String courseDescription;
    private double amount;

    public static DetailsVO createFrom(DetailsEntity entity) {
        DetailsVO v = new DetailsVO();
        v.createOn = entity.getCreateOn();
        v.courseDescription = entity.getCourseDescription();
        v.amount = entity.getAmount();
        return v;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getAmount() {
        return String.format(Locale.CHINA, "%+.01f", amount);
    }
}

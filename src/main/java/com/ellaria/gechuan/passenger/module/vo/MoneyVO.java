/*
 * Builds a selectable recharge option from a MoneyEntity and gives its amounts as one-decimal text
 * for display.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.MoneyEntity;

import java.util.Locale;

/**
 * A recharge amount the passenger can choose, with the gift that comes with it.
 */
public class MoneyVO {
    private String passengerRechargeUuid;
    private double money;
    private double gift;
    /**
     * Not filled by createFrom, so every new option starts unselected until setSelected is called.
     */
    private boolean selected;

    public static MoneyVO createFrom(MoneyEntity entity) {
        MoneyVO v = new MoneyVO();
        v.passengerRechargeUuid = entity.getPassengerRechargeUuid();
        v.money = entity.getMoney();
        v.gift = entity.getGift();
        return v;
    }

    public String getPassengerRechargeUuid() {
        return passengerRechargeUuid;
    }

    /**
     * Formats with one decimal place, so 50 gives "50.0" and 12.34 gives "12.3"; getGiftStr does
     * the same for gift.
     */
    public String getMoneyStr() {
        return String.format(Locale.CHINA, "%.01f", money);
    }

    public double getGift() {
        return gift;
    }

    public String getGiftStr() {
        return String.format(Locale.CHINA, "%.01f", gift);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

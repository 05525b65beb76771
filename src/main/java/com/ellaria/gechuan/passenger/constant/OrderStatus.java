/*
 * Turns a server cancel flag and status code into a labelled order state.
 */
package com.ellaria.gechuan.passenger.constant;

public enum OrderStatus {
    PAYING("待支付"),
    APPOINTMENT("预约中"),
    ARRANGED("待安排"),
    SET_OUT("待出发"),
    COME_OVER("等待接驾"),
    ARRIVE("待上车"),
    PICK("已上车"),
    ON_GOING("行程中"),
    POSTPAID("待支付"),
    EVALUATE("待评价"),
    COMPLETED("已完成"),
    CANCELED("已取消"),
    ;

    private String label;

    OrderStatus(String label) {
        this.label = label;
    }

    /**
     * A state of 1 means cancelled whatever the code is. Otherwise codes map in bands:
     * fromCodes(0, 510) gives ON_GOING, and fromCodes(0, 610) gives EVALUATE. An unlisted code
     * such as 450 returns null, so callers must handle that.
     */
    public static OrderStatus fromCodes(int state, int code) {
        if (state == 1) {
            return CANCELED;
        }
        switch (code) {
            case 100:
                return PAYING;
            case 200:
                return APPOINTMENT;
            case 300:
                return ARRANGED;
            case 400:
                return SET_OUT;
            case 410:
                return COME_OVER;
            case 420:
                return ARRIVE;
            case 430:
                return PICK;
            case 500:
            case 510:
            case 520:
                return ON_GOING;
            case 530:
                return POSTPAID;
            case 600:
            case 610:
                return EVALUATE;
            case 700:
                return COMPLETED;
        }
        return null;
    }

    /**
     * PAYING and POSTPAID share one label, so the text alone can't tell them apart.
     */
    @Override
    public String toString() {
        return this.label;
    }
}

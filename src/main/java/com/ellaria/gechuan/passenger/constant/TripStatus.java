/*
 * Converts trip status codes 2 to 5 into labelled states.
 */
package com.ellaria.gechuan.passenger.constant;

public enum TripStatus {
    ON_GOING("行程中"),
    PAYING("待支付"),
    COMPLETED("已完成"),
    CANCELED("已关闭");

    private String label;

    TripStatus(String label) {
        this.label = label;
    }

    /**
     * Any code outside 2 to 5, including 0 and 1, returns null.
     */
    public static TripStatus fromCode(int code) {
        switch (code) {
            case 2:
                return ON_GOING;
            case 3:
                return PAYING;
            case 4:
                return COMPLETED;
            case 5:
                return CANCELED;
        }
        return null;
    }

    /**
     * CANCELED displays with the closed label.
     */
    @Override
    public String toString() {
        return this.label;
    }
}

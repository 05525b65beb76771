package com.ellaria.gechuan.passenger.util;

/**
 * Sub-status 100 is an order still waiting for a driver to take it; the detail screens treat the
 * later codes (a driver assigned) as callable.
 */
public class OrderUtils {

    public static boolean isWaiting(int subStatus) {
        return subStatus == 100;
    }

    public static boolean isWaitingReply(int subStatus) {
        return isWaiting(subStatus);
    }

    public static boolean isActive(int subStatus) {
        return isWaiting(subStatus);
    }

    public static boolean matchesSubStatus(int subStatus) {
        return isWaiting(subStatus);
    }
}

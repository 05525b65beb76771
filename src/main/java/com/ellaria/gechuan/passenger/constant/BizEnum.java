package com.ellaria.gechuan.passenger.constant;

/**
 * The business types under their older name. The constants are the ServiceType ones, so they go
 * wherever a ServiceType is taken.
 */
public final class BizEnum {

    public static final ServiceType SPECIAL = ServiceType.SPECIAL;

    public static int getCode(ServiceType type) {
        return ServiceType.getCode(type);
    }
}

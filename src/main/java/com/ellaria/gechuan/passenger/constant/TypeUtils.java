/*
 * Checks for codes 2 and 3, ServiceType's SPECIAL and CARPOOL codes.
 */
package com.ellaria.gechuan.passenger.constant;

public class TypeUtils {

    public static boolean isSpecialOrCarpool(int orderType){
        return (orderType == 2 || orderType == 3);
    }


}

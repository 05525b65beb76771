/*
 * Address kinds a passenger sets, Serializable for passing in serialized form.
 */
package com.ellaria.gechuan.passenger.constant;

import java.io.Serializable;

public enum AddressType implements Serializable {
    HOME,
    COMPANY,
    ORIGIN,
    DESTINATION,
    COMMON,
    DEST_SEND,
    ORIGIN_PICK,
}

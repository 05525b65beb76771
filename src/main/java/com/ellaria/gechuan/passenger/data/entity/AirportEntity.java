package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * An airport of a city, picked as an address: its name is the address title and text.
 */
public class AirportEntity extends AddressEntity implements Serializable {
    public void setName(String name) {
        setAddressTitle(name);
        setAddress(name);
    }
}

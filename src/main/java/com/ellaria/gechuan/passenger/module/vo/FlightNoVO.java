package com.ellaria.gechuan.passenger.module.vo;

/**
 * A flight number the passenger typed; the list of them is kept as JSON in the local store.
 */
public class FlightNoVO {
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

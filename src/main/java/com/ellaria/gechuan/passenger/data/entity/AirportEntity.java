package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * An airport of a city. No member is read by the app yet.
 */
public class AirportEntity implements Serializable {
}

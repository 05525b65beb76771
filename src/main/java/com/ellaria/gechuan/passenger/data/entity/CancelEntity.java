package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The cancel description of an order. No member is read by the app yet.
 */
public class CancelEntity implements Serializable {
}

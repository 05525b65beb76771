/*
 * Wraps one boolean, result, which reads false when never set.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * Whether inviting friends is open.
 */
public class InvitationEntity implements Serializable {
    private boolean result;

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
}

package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * Whether a point lies in the service area of a carpool station.
 */
public class CarpoolPointMatchedByAreaSiteCheckEntity implements Serializable {
    private boolean isMatchOk;

    public boolean getIsMatchOk() { return isMatchOk; }
    public void setIsMatchOk(boolean isMatchOk) { this.isMatchOk = isMatchOk; }
}

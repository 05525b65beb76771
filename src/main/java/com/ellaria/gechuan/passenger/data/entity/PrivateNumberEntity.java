package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The privacy number to call instead of the real one.
 */
public class PrivateNumberEntity implements Serializable {
    private String privacyMobile;

    public String getPrivacyMobile() { return privacyMobile; }
    public void setPrivacyMobile(String privacyMobile) { this.privacyMobile = privacyMobile; }
}

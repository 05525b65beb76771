/*
 * Bean holding two shared config switches and a service phone number, with plain accessors.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * The common part of the app config.
 */
public class CommonValueEntity implements Serializable {
    /**
     * Both flags are primitives, so a config that omits them reads false.
     */
    private boolean https;
    private boolean privacyNumber;
    private String serviceTel;

    public boolean isHttps() { return https; }
    public void setHttps(boolean https) { this.https = https; }
    public boolean isPrivacyNumber() { return privacyNumber; }
    public void setPrivacyNumber(boolean privacyNumber) { this.privacyNumber = privacyNumber; }
    public String getServiceTel() { return serviceTel; }
    public void setServiceTel(String serviceTel) { this.serviceTel = serviceTel; }
}

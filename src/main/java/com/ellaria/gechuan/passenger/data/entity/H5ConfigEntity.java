package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * One H5 page of the config: key names the page, value is its path.
 */
public class H5ConfigEntity implements Serializable {
    private String key;
    private String value;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}

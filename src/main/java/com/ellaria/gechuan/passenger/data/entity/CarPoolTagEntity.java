package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A ready-made remark for a carpool order.
 */
public class CarPoolTagEntity implements Serializable {
    private String tagName;

    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }
}

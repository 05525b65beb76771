package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A tag to pick (rating, cancel, complaint or message) and how often it was given.
 */
public class TagEntity implements Serializable {
    private int star;
    private int tagType;
    private String tagName;
    private int tagCount;

    public int getStar() { return star; }
    public void setStar(int star) { this.star = star; }
    public int getTagType() { return tagType; }
    public void setTagType(int tagType) { this.tagType = tagType; }
    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public int getTagCount() { return tagCount; }
    public void setTagCount(int tagCount) { this.tagCount = tagCount; }
}

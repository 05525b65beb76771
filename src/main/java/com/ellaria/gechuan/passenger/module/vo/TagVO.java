/*
 * Holds one tag for display: its star value, type, name and count, plus a path, content and
 * selected flag that the caller fills in. createFrom copies the entity's fields, and the setters
 * let a screen change the rest.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.TagEntity;

public class TagVO {
    private String path;
    private String content;
    private int star;
    private int tagType;
    private String tagName;
    private int tagCount;
    /**
     * TagEntity does not supply this flag; it only changes through setSelected.
     */
    private boolean selected;

    /**
     * Copies only star, tagType, tagName and tagCount. Path and content stay null and selected
     * stays false until their setters are called.
     */
    public static TagVO createFrom(TagEntity e) {
        TagVO v = new TagVO();
        v.star = e.getStar();
        v.tagType = e.getTagType();
        v.tagName = e.getTagName();
        v.tagCount = e.getTagCount();
        return v;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public int getStar() {
        return star;
    }

    public int getTagCount() {
        return tagCount;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagType() {
        return tagType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }
}

/*
 * Holds the four link fields a web page supplies for sharing: title, content text, target URL and
 * image. Each is a String that stays null until it is set.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * What a web page asks to share.
 */
public class ShareEntity implements Serializable {
    private String linkTitle;
    private String linkContent;
    private String linkUrl;
    /**
     * linkImg is kept only as a String, and this class does not load the image.
     */
    private String linkImg;

    public String getLinkTitle() { return linkTitle; }
    public void setLinkTitle(String linkTitle) { this.linkTitle = linkTitle; }
    public String getLinkContent() { return linkContent; }
    public void setLinkContent(String linkContent) { this.linkContent = linkContent; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    public String getLinkImg() { return linkImg; }
    public void setLinkImg(String linkImg) { this.linkImg = linkImg; }
}

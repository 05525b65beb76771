/*
 * Holds one message-centre entry: title, content, a picture reference and a link, all Strings with
 * plain getters and setters.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A message of the message centre.
 */
public class MessageEntity implements Serializable {
    private String title;
    private String content;
    /**
     * pic and linkUrl stay null until they are set.
     */
    private String pic;
    private String linkUrl;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
}

/*
 * Holds one piece of feedback the passenger sent: title, content, a createOn timestamp, a status
 * code and the reply text, each with a plain getter and setter.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A feedback the passenger sent, with the reply.
 */
public class FeedbackEntity implements Serializable {
    private String title;
    private String content;
    private long createOn;
    /**
     * status is an int whose codes are not defined in this class. replyContent is a String that
     * stays null until it is set.
     */
    private int status;
    private String replyContent;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreateOn() { return createOn; }
    public void setCreateOn(long createOn) { this.createOn = createOn; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getReplyContent() { return replyContent; }
    public void setReplyContent(String replyContent) { this.replyContent = replyContent; }
}

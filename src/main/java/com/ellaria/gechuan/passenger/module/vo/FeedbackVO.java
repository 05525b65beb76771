/*
 * Copies one feedback record from the server entity into a read-only view, with createFrom as the
 * only way to fill it.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.FeedbackEntity;

/**
 * A feedback the passenger sent. status: 1 waiting for a reply, 2 replied.
 */
public class FeedbackVO {
    private String title;
    private String content;
    private long createOn;
    private int status;
    private String replyContent;

    /**
     * The entity must not be null; replyContent is copied whatever the status, so callers choose
     * by status whether to show it.
     */
    public static FeedbackVO createFrom(FeedbackEntity entity) {
        FeedbackVO v = new FeedbackVO();
        v.title = entity.getTitle();
        v.content = entity.getContent();
        v.createOn = entity.getCreateOn();
        v.status = entity.getStatus();
        v.replyContent = entity.getReplyContent();
        return v;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateOn() {
        return createOn;
    }

    public int getStatus() {
        return status;
    }

    public String getReplyContent() {
        return replyContent;
    }
}

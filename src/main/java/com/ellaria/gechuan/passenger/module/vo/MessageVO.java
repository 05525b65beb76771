/*
 * Copies the four display fields of a MessageEntity into a read-only view object; createFrom is
 * the only way to fill it, since the class has no setters.
 */
package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.MessageEntity;

/**
 * A message of the message centre; a linked one opens its page.
 */
public class MessageVO {
    private String title;
    private String content;
    private String pic;
    private String linkUrl;

    /**
     * Reads the entity once, so later reassignments of the entity's fields do not reach this
     * object.
     */
    public static MessageVO createFrom(MessageEntity entity) {
        MessageVO v = new MessageVO();
        v.title = entity.getTitle();
        v.content = entity.getContent();
        v.pic = entity.getPic();
        v.linkUrl = entity.getLinkUrl();
        return v;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

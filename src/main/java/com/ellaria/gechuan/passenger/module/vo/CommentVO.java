package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.CommentEntity;

/**
 * A complaint about an order and how it was handled. status: 1 submitted, 2 in progress,
 * 3 handled, 4 closed.
 */
public class CommentVO {
    private int status;
    private String contents;
    private String result;

    public static CommentVO createFrom(CommentEntity entity) {
        CommentVO v = new CommentVO();
        v.status = entity.getStatus();
        v.contents = entity.getContents();
        v.result = entity.getResult();
        return v;
    }

    public int getStatus() {
        return status;
    }

    public String getContents() {
        return contents;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Bean for one complaint: a status code, the text filed and the handling result, each stored as
 * given.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A complaint about an order and how it was handled.
 */
public class CommentEntity implements Serializable {
    /**
     * Primitive; reads 0 when unset.
     */
    private int status;
    private String contents;
    private String result;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getContents() { return contents; }
    public void setContents(String contents) { this.contents = contents; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
}

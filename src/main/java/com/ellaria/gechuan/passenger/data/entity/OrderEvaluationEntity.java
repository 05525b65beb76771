package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A rating of a trip: stars, the chosen tags joined by commas, and the words.
 */
public class OrderEvaluationEntity implements Serializable {
    private double score;
    private String evaluateTag;
    private String content;

    public double getScore() { return score; }
    public void setScore(double score) { this.score = score; }
    public String getEvaluateTag() { return evaluateTag; }
    public void setEvaluateTag(String evaluateTag) { this.evaluateTag = evaluateTag; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}

package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.OrderEvaluationEntity;

/**
 * A rating of a trip: score (stars), the chosen tags joined by commas, and the words.
 */
public class OrderEvaluationVO {
    private double score;
    private String evaluateTag;
    private String content;

    public static OrderEvaluationVO createFrom(OrderEvaluationEntity entity) {
        OrderEvaluationVO v = new OrderEvaluationVO();
        v.score = entity.getScore();
        v.evaluateTag = entity.getEvaluateTag();
        v.content = entity.getContent();
        return v;
    }

    public double getScore() {
        return score;
    }

    public String getEvaluateTag() {
        return evaluateTag;
    }

    public String getContent() {
        return content;
    }
}

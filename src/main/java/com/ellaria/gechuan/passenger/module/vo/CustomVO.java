package com.ellaria.gechuan.passenger.module.vo;

import com.ellaria.gechuan.passenger.data.entity.CustomEntity;

/**
 * A common question of the customer service page, opened as an H5 article.
 */
public class CustomVO {
    private String articleTitle;
    private String articleUrl;

    public static CustomVO createFrom(CustomEntity entity) {
        CustomVO v = new CustomVO();
        v.articleTitle = entity.getArticleTitle();
        v.articleUrl = entity.getArticleUrl();
        return v;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}

package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A common question of the customer service, opened as an H5 article.
 */
public class CustomEntity implements Serializable {
    private String articleTitle;
    private String articleUrl;

    public String getArticleTitle() { return articleTitle; }
    public void setArticleTitle(String articleTitle) { this.articleTitle = articleTitle; }
    public String getArticleUrl() { return articleUrl; }
    public void setArticleUrl(String articleUrl) { this.articleUrl = articleUrl; }
}

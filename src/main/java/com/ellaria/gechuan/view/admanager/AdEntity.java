package com.ellaria.gechuan.view.admanager;

import java.io.Serializable;

/** An ad as the server sends it: image, title and the page its link opens. */
public class AdEntity implements Serializable {
    private String uuid;
    private String title;
    private String img;
    private String link;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}

package com.ellaria.gechuan.view.admanager;

import java.io.Serializable;

/** An ad shown in a fixed place (banner, launch page, notice); put in an Intent as Serializable. */
public class AdFixedVO implements Serializable {
    private String uuid;
    private String title;
    private String img;
    private String link;

    public static AdFixedVO createFrom(AdEntity entity) {
        AdFixedVO vo = new AdFixedVO();
        vo.uuid = entity.getUuid();
        vo.title = entity.getTitle();
        vo.img = entity.getImg();
        vo.link = entity.getLink();
        return vo;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}

package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * Where an uploaded goods photo is stored.
 */
public class GoodsPhotoEntity implements Serializable {
    private String photoPath;

    public String getPhotoPath() { return photoPath; }
    public void setPhotoPath(String photoPath) { this.photoPath = photoPath; }
}

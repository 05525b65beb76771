/*
 * Plain bean describing one selectable car model, with every value stored as given and no checks.
 */
package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;

/**
 * A car model to choose: imageCode names its drawable, defaultLevel 1 marks the default choice.
 */
public class CarTypeEntity implements Serializable {
    private String uuid;
    private String modelName;
    private String imageCode;
    /**
     * An unset value reads 0, so a model sent without this field never counts as the default.
     */
    private int defaultLevel;
    /**
     * Primitive int, so an absent seat count reads 0 rather than null.
     */
    private int maxPassengerSeats;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getModelName() { return modelName; }
    public void setModelName(String modelName) { this.modelName = modelName; }
    public String getImageCode() { return imageCode; }
    public void setImageCode(String imageCode) { this.imageCode = imageCode; }
    public int getDefaultLevel() { return defaultLevel; }
    public void setDefaultLevel(int defaultLevel) { this.defaultLevel = defaultLevel; }
    public int getMaxPassengerSeats() { return maxPassengerSeats; }
    public void setMaxPassengerSeats(int maxPassengerSeats) { this.maxPassengerSeats = maxPassengerSeats; }
}

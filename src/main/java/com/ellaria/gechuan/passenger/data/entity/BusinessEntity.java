package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A business (type: the ServiceType code) with the cities it is open in.
 */
public class BusinessEntity implements Serializable {
    private int type;
    private List<ResourcesEntity> resources;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List<ResourcesEntity> getResources() { return resources; }
    public void setResources(List<ResourcesEntity> resources) { this.resources = resources; }
}

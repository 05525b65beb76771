package com.ellaria.gechuan.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The choices for a goods order (type, weight, volume) and the pricing rule they go with.
 */
public class GoodsMsgTagEntity implements Serializable {
    private String sysWayCalculationUuid;
    private List<ParcelTagBean> parcelType;
    private List<ParcelTagBean> parcelWeight;
    private List<ParcelVolumeTagBean> parcelVolume;

    public String getSysWayCalculationUuid() { return sysWayCalculationUuid; }
    public void setSysWayCalculationUuid(String sysWayCalculationUuid) { this.sysWayCalculationUuid = sysWayCalculationUuid; }
    public List<ParcelTagBean> getParcelType() { return parcelType; }
    public void setParcelType(List<ParcelTagBean> parcelType) { this.parcelType = parcelType; }
    public List<ParcelTagBean> getParcelWeight() { return parcelWeight; }
    public void setParcelWeight(List<ParcelTagBean> parcelWeight) { this.parcelWeight = parcelWeight; }
    public List<ParcelVolumeTagBean> getParcelVolume() { return parcelVolume; }
    public void setParcelVolume(List<ParcelVolumeTagBean> parcelVolume) { this.parcelVolume = parcelVolume; }

    /** A goods type or weight: the code goes with the order, the name is shown. */
    public static class ParcelTagBean implements Serializable {
        private String code;
        private String name;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    /** A goods volume: the code goes with the order and prices it, the name is shown. */
    public static class ParcelVolumeTagBean implements Serializable {
        private String code;
        private String name;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}

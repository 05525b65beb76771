/*
 * Models either a carpool line or a city grouping of lines, turned back from the screen form by
 * createFrom and indexed by city name for an alphabetic list. The list library calls
 * getFieldIndexBy for the text to index and then hands the derived pinyin back through
 * setFieldPinyinIndexBy, which stores it in the pinyin field.
 */
package com.ellaria.gechuan.passenger.data.entity;

import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import java.io.Serializable;
import java.util.List;
import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A carpool line (type 1 picks up at an address, others at the line's centre), or a city grouping
 * lines in areaList. Listed by pinyin in the city list.
 */
public class CarpoolLineEntity implements Serializable, IndexableEntity {
    private String uuid;
    private String name;
    private int type;
    private String cityName;
    private String adCode;
    private String limitCity;
    private double centerLat;
    private double centerLng;
    /**
     * Primitive flag that reads false when absent.
     */
    private boolean matchCurPoint;
    private String pinyin;
    /**
     * Nested entities of this same type. The list may be null, and createFrom never fills it.
     */
    private List<CarpoolLineEntity> areaList;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getLimitCity() { return limitCity; }
    public void setLimitCity(String limitCity) { this.limitCity = limitCity; }
    public double getCenterLat() { return centerLat; }
    public void setCenterLat(double centerLat) { this.centerLat = centerLat; }
    public double getCenterLng() { return centerLng; }
    public void setCenterLng(double centerLng) { this.centerLng = centerLng; }
    public boolean getMatchCurPoint() { return matchCurPoint; }
    public void setMatchCurPoint(boolean matchCurPoint) { this.matchCurPoint = matchCurPoint; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public List<CarpoolLineEntity> getAreaList() { return areaList; }
    public void setAreaList(List<CarpoolLineEntity> areaList) { this.areaList = areaList; }

    /** Back from a line chosen on screen, to be cached again. */
    public static CarpoolLineEntity createFrom(CarpoolLineVO vo) {
        // Copies only the id, name, type, city, area code, limit and centre fields. matchCurPoint
        // stays false and pinyin and areaList stay null, so a round trip through the view object
        // drops them.
        CarpoolLineEntity e = new CarpoolLineEntity();
        e.uuid = vo.getUuid();
        e.name = vo.getName();
        e.type = vo.getType();
        e.cityName = vo.getCityName();
        e.adCode = vo.getAdCode();
        e.limitCity = vo.getLimitCity();
        e.centerLat = vo.getCenterLat();
        e.centerLng = vo.getCenterLng();
        return e;
    }

    /**
     * Indexing is by cityName, not name, so every line of one city falls under the same letter; a
     * null cityName is handed to the library unchanged.
     */
    @Override
    public String getFieldIndexBy() { return cityName; }

    /**
     * Overwrites the pinyin field, so any value sent with the entity is replaced once the list
     * indexes it.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) { this.pinyin = pinyin; }
}

/*
 * Extends the shared guidance record with an engine CrossNaviInfo and an int cross type, both kept
 * through plain setters and getters. copyFrom fills the inherited fields from any other
 * NaviInfoBase, so one object carries both the generic guidance values and the cross values.
 */
package com.amap.api.navi.model;

import android.graphics.Bitmap;

import com.autonavi.ae.guide.model.CrossNaviInfo;

public class CrossNaviData extends NaviInfoBase {

    private CrossNaviInfo crossInfo;
    private int crossType;


    public CrossNaviInfo getCrossInfo() {
        return crossInfo;
    }


    public int getCrossType() {
        return crossType;
    }

    public void setCrossImage(Bitmap crossImage){


    }

    public void setCrossInfo(CrossNaviInfo mCrossNaviInfo) {
        this.crossInfo = mCrossNaviInfo;
    }

    public void setCrossType(int crossType) {
        this.crossType = crossType;
    }

    public void setCrossDistance(int distance){

    }

    public void setCrossData(byte[] bytes){

    }

    public void setCrossTime(long time){

    }

    /**
     * Copies data from base object.
     */
    public void copyFrom(NaviInfoBase other) {
        // A null source leaves this object unchanged.
        if (other == null)
            return;
        try {
            // Fields are assigned in order. A Throwable partway leaves the earlier fields copied
            // and the later ones at their old values, and it is printed, not rethrown.
            this.type = other.type;

            this.title = other.title;
            this.subtitle = other.subtitle;
            this.level = other.level;

            this.legacyCode = other.legacyCode;
            this.iconId = other.iconId;

            this.remainLength = other.remainLength;
            this.remainTime = other.remainTime;

            this.totalLength = other.totalLength;
            this.totalTime = other.totalTime;

            this.passedLength = other.passedLength;
            this.passedTime = other.passedTime;

            this.legacyIndex = other.legacyIndex;

            this.legacyLat = other.legacyLat;
            this.lng = other.lng;
            this.lane = other.lane;
            this.roadClass = other.roadClass;
            this.stateCode = other.stateCode;
            double copiedLng = other.lng;
            double copiedLat = other.legacyLat;
            // legacyPoint and route are copied by reference, so this object and the source share
            // the same NaviPoint and StringListener. route is private in the base class, so it has
            // to be set through setRoute. timestamp, extraInfo, crossInfo and crossType are not
            // copied.
            this.legacyPoint = other.getLegacyPoint();
            this.sceneType = other.getSceneType();
            this.setRoute(other.getRoute());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

/*
 * Mutable guidance record in which nearly every field is public and written directly by callers
 * and subclasses, with a few setters and getters over the same fields. Numeric fields start at 0
 * and references at null until assigned. route is the only private field, so subclasses such as
 * CrossNaviData reach it through getRoute and setRoute.
 */
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class NaviInfoBase {

    public int type;

    /**
     * current guidance title.
     */
    public String title;

    public String subtitle;

    public int iconId;


    public int level;


    @Deprecated
    public int legacyCode;

    public long timestamp;

    /**
     * 距离当前要去的路口剩余的距离
     */
    public int remainLength;
	public int remainTime;

    /**
     * 总路程
     */
    public int totalLength;
	public int totalTime;

    public int passedLength;
    public int passedTime;


	@Deprecated
	public int legacyIndex;


    @Deprecated
	public double legacyLat;

	public double lng;

	public int lane;

	// 道路等级
	public int roadClass;

	public int stateCode;


    @Deprecated
	public NaviPoint legacyPoint;

	public int sceneType;

	public FragmentModule extraInfo;

	/**
	 * Changed only by setRoute; copyFrom in CrossNaviData shares the same listener object rather
	 * than creating a new one.
	 */
	private StringListener route;


    public NaviPoint getLegacyPoint() {
  		return legacyPoint;
  	}

    public int getSceneType() {
    	return sceneType;
    }

    public StringListener getRoute() {
        return route;
    }

    public int getTotalTime() {
        return totalTime;
    }
    public int getTotalLength() {
        return totalLength;
    }


	public void setRoadClass(int roadClass) {
		this.roadClass = roadClass;
	}

	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}

	public void setLane(int lane) {
		this.lane = lane;
	}

	public void setSceneType(int sceneType) {
		this.sceneType = sceneType;
	}


    public void setRoute(StringListener listener){
        this.route =listener;
    }

    public void setIcon(Bitmap image){

    }
    public void setIconId(int mIconRes){
		this.iconId = mIconRes;
    }
    public void setRemainLength(int mRemainDistance){
        this.remainLength = mRemainDistance;
    }

   /**
    * The argument goes straight into totalTime, which getTotalTime returns; setTotalLength does
    * the same for totalLength.
    */
   public void setTotalTime(int mRouteRemainTime){
       this.totalTime = mRouteRemainTime;
   }
    public void setTotalLength(int mRouteRemainDistance){
        this.totalLength = mRouteRemainDistance;

    }

}

/*
 * Extends NaviGuideItem with a point, distance, length and speed, and keeps a GuideDetail copy in
 * extras. Each setter first writes its own or an inherited field and then mirrors the value into
 * extras inside a try block. A failure in extras therefore leaves the field already updated and is
 * only printed. Getters read the local or inherited fields, never extras.
 */
package com.amap.api.navi.model;

import com.autonavi.wtbt.NaviGuideItem;

public class NaviGuideData extends NaviGuideItem {

    /**
     * a类引导图标类型
     */
    public static int TURN_ICON_A = 51;
    /**
     * b类引导图标类型
     */
    public static int TURN_ICON_B = 52;
    /**
     * c类引导图标类型
     */
    public static int TURN_ICON_C = 53;


    public GuideDetail extras = new GuideDetail();

	private NaviPoint point;
	private int distance;
	private int length;
    private int speed;
    public NaviPoint getPoint() {
		return point;
	}

    public int getDistance() {
        return distance;
    }

	/**
	 * Returns the value set by setLengthValue; setLength writes the inherited m_Length instead and
	 * does not change this result.
	 */
	public int getLength() {
		return length;
	}

	public int getUseTime() {
		return m_UseTime;
	}

    public int getSpeed() {
        return speed;
    }

    public void setPoint(NaviPoint point) {
        try {
            this.point = point;
            extras.setPoint(point);
            // For a null point, this.point becomes null and the exception is caught at or before
            // getLat, so m_Latitude and m_Longitude keep their old values.
            this.m_Latitude = point.getLat();
            this.m_Longitude = point.getLng();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setIcon(int drawableID) {
        try {
            this.m_Icon = drawableID;
            extras.setIcon(drawableID);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setLength(int length) {
        try {
            this.m_Length = length;
            extras.setLength(length);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setName(String name) {
        try {
            this.m_Name = name;
            extras.setName(name);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setDistance(int distance) {
        try {
            this.distance = distance;
            extras.setDistance(distance);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setLengthValue(int length) {
        try {
            this.length = length;
            extras.setLengthValue(length);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * getUseTime reads this same inherited m_UseTime, so the two stay in step.
     */
    public void setUseTime(int useTime) {
        try {
            this.m_UseTime = useTime;
            extras.setUseTime(useTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setSpeed(int speed) {
        try {
            this.speed = speed;
            extras.setSpeed(speed);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

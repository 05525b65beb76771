// Stand-in for the AMap engine's NaviGuideItem: one guidance item's raw fields.
package com.autonavi.wtbt;

public class NaviGuideItem {
    public int m_Icon;
    public int m_Length;
    public int m_UseTime;
    public double m_Latitude;
    public double m_Longitude;
    public String m_Name;
}

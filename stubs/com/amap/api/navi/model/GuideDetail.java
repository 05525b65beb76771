// Stand-in for AMap navi's GuideDetail: keeps, by name, the guidance values NaviGuideData hands it.
package com.amap.api.navi.model;

import java.util.HashMap;
import java.util.Map;

public class GuideDetail {
    final Map<String, Object> values = new HashMap<>();

    public void setPoint(NaviPoint point) { values.put("point", point); }
    public void setIcon(int icon) { values.put("icon", icon); }
    public void setLength(int length) { values.put("length", length); }
    public void setName(String name) { values.put("name", name); }
    public void setDistance(int distance) { values.put("distance", distance); }
    public void setLengthValue(int length) { values.put("lengthValue", length); }
    public void setUseTime(int useTime) { values.put("useTime", useTime); }
    public void setSpeed(int speed) { values.put("speed", speed); }
}

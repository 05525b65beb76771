// Stand-in for AMap navi's RestrictionData: the traffic restriction of a navigation route.
package com.amap.api.navi.model;

import com.autonavi.ae.route.model.RestrictionInfo;

public class RestrictionData {
    final RestrictionInfo info;

    public RestrictionData(RestrictionInfo info) {
        this.info = info;
    }
}

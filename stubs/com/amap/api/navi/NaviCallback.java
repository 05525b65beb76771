// Stand-in for AMap navi's NaviCallback: told when a navigation view is ready.
package com.amap.api.navi;

public interface NaviCallback {
    void onReady();
}

// Stand-in for AMap navi's NaviListener: marks a navigation event receiver; nothing calls it through this type.
package com.amap.api.navi;

public interface NaviListener {
}

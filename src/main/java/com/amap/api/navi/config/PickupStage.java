/*
 * Three pickup stages; the int code is not stored, so constants differ only by name and ordinal.
 */
package com.amap.api.navi.config;

public enum PickupStage {
    // <!-- 共享专车接驾阶段无效值--!/>
    NONE(0),

    // <!-- 共享专车接驾阶段-接驾--!/>
    PICKUP(1),

    // <!-- 共享专车接驾阶段-送驾--!/>
    TRANSPORT(2);

    PickupStage(int code) {}

}

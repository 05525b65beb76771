/*
 * HTTP and HTTPS choices; the int type is not stored, so only name and ordinal tell them apart.
 */
package com.amap.api.navi.config;

public enum Protocol {
    HTTP(0), HTTPS(1);

    Protocol(int type) {
    }
}

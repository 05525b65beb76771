// Stand-in for the Alipay security SDK's device identifiers (the SDK is not served).
package com.alipay.apmobilesecuritysdk.token;

public class DeviceInfo extends SimpleDeviceInfo {
    private final String imsi;
    private final String mac;

    public DeviceInfo(String apdid, String utdid, String imei, String imsi, String mac) {
        super(apdid, utdid, imei);
        this.imsi = imsi;
        this.mac = mac;
    }

    public String getImsi() { return imsi; }

    public String getMac() { return mac; }
}

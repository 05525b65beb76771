// Stand-in for the Alipay security SDK's short device identifiers (the SDK is not served).
package com.alipay.apmobilesecuritysdk.token;

public class SimpleDeviceInfo {
    private final String apdid;
    private final String utdid;
    private final String imei;

    public SimpleDeviceInfo(String apdid, String utdid, String imei) {
        this.apdid = apdid;
        this.utdid = utdid;
        this.imei = imei;
    }

    public String getApdid() { return apdid; }

    public String getUtdid() { return utdid; }

    public String getImei() { return imei; }
}

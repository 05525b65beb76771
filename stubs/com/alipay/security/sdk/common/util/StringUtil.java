// Stand-in for the Alipay security SDK's StringUtil (not served).
package com.alipay.security.sdk.common.util;

public class StringUtil {

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}

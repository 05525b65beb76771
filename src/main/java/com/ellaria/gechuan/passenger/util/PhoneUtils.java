package com.ellaria.gechuan.passenger.util;

import android.content.Context;

import com.ellaria.gechuan.utils.CallUtils;

/**
 * Calling a number (through the dialer) and showing one with its middle four digits hidden.
 */
public class PhoneUtils {

    public static void call(Context context, String phone) {
        CallUtils.dial(context, phone);
    }

    public static void dial(Context context, String phone) {
        call(context, phone);
    }

    public static void callPhone(Context context, String phone) {
        call(context, phone);
    }

    /** 13812345678 gives 138****5678; other text is shown as it is, null as "". */
    public static String format(String phone) {
        if (phone == null) return "";
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    public static String formatPhone(String phone) {
        return format(phone);
    }

    public static String formatMobile(String phone) {
        return format(phone);
    }
}

package com.ellaria.gechuan.utils;

import java.util.regex.Pattern;

/**
 * Input checks: a mobile number is 11 digits starting with 1; a flight number is a two-character
 * airline code followed by 3 or 4 digits, e.g. CA1234 or 3U8888.
 */
public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern FLIGHT = Pattern.compile("^[A-Za-z0-9]{2}\\d{3,4}$");

    public static boolean isPhoneNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isMobile(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isValidPhone(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isFlightNumber(String text) {
        return text != null && FLIGHT.matcher(text).matches();
    }
}

package com.ellaria.gechuan.passenger.util;

public class NameUtils {

    /** A contact's name as the name fields take it: letters and digits only (no spaces, symbols or emoji). */
    public static String normalize(String name) {
        return name == null ? "" : name.replaceAll("[^\\p{L}\\p{N}]", "");
    }

    public static String formatName(String name) {
        return normalize(name);
    }
}

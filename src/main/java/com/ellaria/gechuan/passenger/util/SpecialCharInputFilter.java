package com.ellaria.gechuan.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps symbols and emoji out of a text field: typed or pasted text loses them, and everything
 * else (letters, digits, spaces, ordinary punctuation) goes in.
 */
public class SpecialCharInputFilter implements InputFilter {
    private static final Pattern SPECIAL = Pattern.compile("[\\p{So}\\p{Cs}`~@#$%^&*+=|{}\\[\\]<>/\\\\￥【】]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String kept = SPECIAL.matcher(input).replaceAll("");
        return kept.equals(input) ? null : kept;
    }
}

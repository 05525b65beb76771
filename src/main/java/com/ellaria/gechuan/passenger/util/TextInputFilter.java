package com.ellaria.gechuan.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * For codes such as a coupon's exchange code: only ASCII letters and digits go in.
 */
public class TextInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String kept = input.replaceAll("[^A-Za-z0-9]", "");
        return kept.equals(input) ? null : kept;
    }
}

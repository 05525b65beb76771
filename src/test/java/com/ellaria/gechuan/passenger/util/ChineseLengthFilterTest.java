/*
 * Calls ChineseLengthFilter.filter directly, inserting src at the end of dst. Each case checks
 * which leading part of src is kept when a Chinese character counts as two and any other character
 * as one.
 */
package com.ellaria.gechuan.passenger.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChineseLengthFilterTest {

    private String filter(int max, String dst, String src) {
        return new ChineseLengthFilter(max)
                .filter(src, 0, src.length(), new SpannedString(dst), dst.length(), dst.length())
                .toString();
    }

    @Test
    public void chineseCountsAsTwo() {
        assertEquals("ab", filter(6, "", "ab"));
        assertEquals("中文", filter(4, "", "中文"));
        assertEquals("中文", filter(4, "", "中文a"));
        // Two Chinese characters use 4 of 6, leaving 2, so only "ab" of "abc" fits.
        assertEquals("ab", filter(6, "中文", "abc"));
        // one place left: a Chinese character does not fit and is dropped
        assertEquals("", filter(10, "中文中文a", "中a"));
    }
}

package com.ellaria.gechuan.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * InputFilter限制输入框输入长度，汉字按两个字符计算
 */
public class ChineseLengthFilter implements InputFilter {
    private int maxLength;
    /**
     * Only this CJK range counts as two; every other char, including other scripts and
     * punctuation, counts as one.
     */
    private String chinesePattern = "[\\u4e00-\\u9fa5]";
    
    /**
     * Constructs a ChineseLengthFilter
     * 
     * @param maxLength the maximum length of the word
     */
    public ChineseLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }
    
    /**
     * Count sum of Chinese character
     * 
     * @param str the string to do search
     * @return the number of Chinese in string
     */
    private int countChineseChars(String str) {
        Matcher matcher = Pattern.compile(chinesePattern).matcher(str);
        int count = 0;
        while (matcher.find()) {
            // This pattern has no groups, so groupCount() is 0 and each match adds exactly 1.
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * Judge whether the string is Single Chinese character
     * 
     * @param str the string to judge
     * @return true means String is single Chinese Character
     */
    private boolean isChinese(String str) {
        return Pattern.matches(chinesePattern, str);
    }
    
    @Override
    public CharSequence filter(CharSequence src, int srdStart,
            int srcEnd, Spanned dst, int dstStart, int dstEnd) {
        // the source length before edit
        String dstKept = dst.subSequence(0, dstStart).toString()
                + dst.subSequence(dstEnd, dst.length()).toString();
        int sourceBeforeEdit = dstKept.length();
        sourceBeforeEdit += countChineseChars(dstKept);
        // the length you want to edit
        int sourceLengthToEdit = src.toString().length();
        sourceLengthToEdit += countChineseChars(src.toString());
        if (sourceBeforeEdit + sourceLengthToEdit > maxLength) {
            // keep only as many characters as still fit, a Chinese character counts as 2
            int deputySourceBeforeEdit = sourceBeforeEdit;
            String temp = "";
            int index = 0;
            // The loop always ends before src runs out, because the full src weight would exceed
            // maxLength. If dst alone already reaches maxLength, "" is returned and the input is
            // dropped.
            while (deputySourceBeforeEdit < maxLength) {
                char word = src.charAt(index);
                if (isChinese(word + "")) {
                    // A Chinese char needing 2 when only 1 is left is skipped and stops the loop.
                    // Example: maxLength 10, dst weight 9, src "中a" returns "".
                    if (maxLength - deputySourceBeforeEdit >= 2) {
                        temp += word;
                    }
                    deputySourceBeforeEdit += 2;
                } else {
                    temp += word;
                    deputySourceBeforeEdit += 1;
                }
                index++;
            }
            // Returns a plain String, so spans in src are not kept in the truncated case.
            return temp;
        } else {
            return src;
        }
    }
}

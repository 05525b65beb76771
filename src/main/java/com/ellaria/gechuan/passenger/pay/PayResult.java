/*
 * Splits the raw result at semicolons and keeps the text between the braces of the resultStatus
 * part.
 */
package com.ellaria.gechuan.passenger.pay;

/**
 * Alipay's result string, "resultStatus={9000};memo={...};result={...}", read for its status.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            int start = part.indexOf('{');
            int end = part.lastIndexOf('}');
            // For "resultStatus={9000}", start is 13 and end is 18, giving "9000". A part missing
            // either brace is skipped, and if no part matches, the status stays null.
            if (part.startsWith("resultStatus=") && start >= 0 && end > start) {
                resultStatus = part.substring(start + 1, end);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

/*
 * Joins two strings with a single comma after stripping leading and trailing commas from each; if
 * either side is empty or null after trimming, the other is returned. Example: ",a" and "b,,"
 * become "a,b".
 */
package unnamed;

import android.text.TextUtils;

public final class CommaMerger extends b30 {
    @Override
    public final String a(String left, String right) {
        left = trimCommas(left);
        right = trimCommas(right);
        if (TextUtils.isEmpty(left)) {
            return right;
        } else if (TextUtils.isEmpty(right)) {
            return left;
        } else {
            StringBuilder result = new StringBuilder(
                    String.valueOf(left).length() + 1 + String.valueOf(right).length());
            result.append(left).append(",").append(right);
            return result.toString();
        }
    }

    /**
     * Character 44 is ','. For ",,a,," start=2 and end=3, giving "a". For an all-comma input such
     * as ",," start=2 and end=0, so null is returned, which a() treats as empty. Input with no
     * edge commas returns the same instance.
     */
    public static String trimCommas(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return inputString;
        } else {
            int start = 0;
            int end = inputString.length();
            while (start < inputString.length() && inputString.charAt(start) == 44) {
                ++start;
            }
            while (end > 0 && inputString.charAt(end - 1) == 44) {
                --end;
            }
            if (end < start) {
                return null;
            } else if (start == 0 && end == inputString.length()) {
                return inputString;
            } else {
                return inputString.substring(start, end);
            }
        }
    }
}

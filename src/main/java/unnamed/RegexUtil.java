/*
 * Checks whether input strings match a regular expression taken from a configuration flag.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzq;

import java.util.regex.Pattern;

public final class RegexUtil {
    public static boolean matchesFlagPattern(String input) {
        FlagDefinition<String> patternFlag = FlagRegistry.regexPatternFlag;
        return isPatternMatched(FlagStore.getInstance().getValue(patternFlag), input);
    }

    public static boolean isPatternMatched(String pattern, String input) {
        if (pattern == null || input == null) {
            return false;
        }
        // Pattern.matches requires the whole input to match, so pattern "ab" against "abc" gives
        // false. A malformed pattern throws PatternSyntaxException, a RuntimeException, which is
        // reported and turned into false.
        try {
            return Pattern.matches(pattern, input);
        } catch (RuntimeException exception) {
            zzq.zzla().a(exception, "NonagonUtil.isPatternMatched");
            return false;
        }
    }
}

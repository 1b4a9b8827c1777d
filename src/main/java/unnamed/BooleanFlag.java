/*
 * Converts stored flag values into Boolean. A Boolean passes through unchanged. A String becomes
 * true or false when it fully matches FlagPatterns.TRUE_PATTERN or FALSE_PATTERN. Any other value
 * is logged and gives null.
 */
package unnamed;

import android.util.Log;

public final class BooleanFlag extends FlagBase {
    public BooleanFlag(FlagContainer phenotypeFlagContainer, String name, Boolean defaultValue, boolean alwaysMatch) {
        super(phenotypeFlagContainer, name, defaultValue, alwaysMatch, null);
    }

    @Override
    public final Object parseValue(Object value) {
        if (value instanceof Boolean) {
            return value;
        }
        if (value instanceof String) {
            // matches() requires the whole string to fit the pattern; the true pattern is tried
            // before the false one.
            if (FlagPatterns.TRUE_PATTERN.matcher((String) value).matches()) {
                return true;
            }
            if (FlagPatterns.FALSE_PATTERN.matcher((String) value).matches()) {
                return false;
            }
        }
        String flagName = super.getName();
        String valueStr = String.valueOf(value);
        // The builder's capacity is the two lengths plus 28: 26 characters for "Invalid boolean
        // value for " and 2 for ": ".
        Log.e("PhenotypeFlag", new StringBuilder(((String.valueOf(flagName).length() + 28) + String.valueOf(valueStr).length())).append("Invalid boolean value for ").append(flagName).append(": ").append(valueStr).toString());
        // A null value also ends here and is logged as "null".
        return null;
    }
}

/*
 * Configuration flag that converts Double, Float or numeric String values to Double. Any other
 * input, such as an Integer, is logged and yields null.
 */
package unnamed;

import android.util.Log;

public final class DoubleFlag extends ConfigFlag {
    public DoubleFlag(FlagFactory flags, String name, Double defaultValue, boolean alwaysMatch) {
        super(flags, name, defaultValue, alwaysMatch, null);
    }

    @Override
    public final Object parseValue(Object value) {
        return toDouble(value);
    }

    public final Double toDouble(Object value) {
        Double result = null;
        if (value instanceof Double) {
            result = (Double) value;
        } else if (value instanceof Float) {
            // A Float is widened through float to double, so 0.1f becomes 0.10000000149011612
            // rather than 0.1.
            result = (double) (float) value;
        } else {
            if (value instanceof String) {
                try {
                    // A string that parses returns here directly; one that fails falls through to
                    // the log below.
                    return Double.parseDouble((String) value);
                } catch (NumberFormatException e) {

                }
            }

            String flagName = super.getKey();
            String valueStr = String.valueOf(value);
            // 27 is the length of the fixed text "Invalid double value for " (25 characters) plus
            // ": " (2), so the builder needs no resize.
            StringBuilder sb = new StringBuilder(27
                    + String.valueOf(flagName).length() + valueStr.length());
            sb.append("Invalid double value for ").append(flagName).append(": ").append(valueStr);
            Log.e("PhenotypeFlag", sb.toString());
        }
        return result;
    }
}

package unnamed;

import android.util.Log;

public final class BooleanFlag extends FlagBase {
    public BooleanFlag(FlagContainer phenotypeFlagContainer, String str, Boolean bool, boolean z) {
        super(phenotypeFlagContainer, str, bool, z, null);
    }

    @Override
    public final Object parseValue(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            if (FlagPatterns.TRUE_PATTERN.matcher((String) obj).matches()) {
                return true;
            }
            if (FlagPatterns.FALSE_PATTERN.matcher((String) obj).matches()) {
                return false;
            }
        }
        String str = super.getName();
        String valueOf = String.valueOf(obj);
        Log.e("PhenotypeFlag", new StringBuilder(((String.valueOf(str).length() + 28) + String.valueOf(valueOf).length())).append("Invalid boolean value for ").append(str).append(": ").append(valueOf).toString());
        return null;
    }
}

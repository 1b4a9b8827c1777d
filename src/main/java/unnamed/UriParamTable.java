package unnamed;

import android.net.Uri;

import java.util.Map;

public final class UriParamTable {

    /**
     * A 2-level map from Uri strings to hash maps
     * each level 2 hash map contains parameter override key-valued pairs
     */
    public final Map<String, Map<String, String>> table;

    /**
     * Construct the lookup table from a map
     *
     * @param table 2-level map, indexed by Uri and then param name
     */
    public UriParamTable(final Map<String, Map<String, String>> table) {

        this.table = table;
    }

    /**
     * Look up a parameter
     *
     * @param uri Uri to look up; takes precedence over key
     * @param key Optional String form of Uri to look up
     * @param environment Optional prefix prepended to the parameter name
     * @param paramKey Name of parameter to look up
     * @return Value if present, else null
     */
    public final String lookup(
        final Uri uri, final String key,
        final String environment, final String paramKey
    ) {
        final String keyStr;
        if (uri != null) {
            keyStr = uri.toString();
        } else if (key != null) {
            keyStr = key;
        } else {
            return null;
        }

        final Map<String, String> params = this.table.get(keyStr);
        if (params == null) return null;

        return params.get(
            environment != null ? environment + paramKey : paramKey
        );
    }
}

package unnamed;

import java.util.regex.Pattern;

// Stand-ins for two feature-flag libraries. BooleanFlag and DoubleFlag extend the first one's flag
// (FlagBase, ConfigFlag) and parse the values it reads; the flags use none of its reading, so only
// the name is kept. The ad SDK's flags (FlagValue, FlagRegistry, FlagStore) have no server config
// here, so the store answers each flag's default.

class FlagContainer {
}

/** FlagContainer under the name DoubleFlag uses. */
final class FlagFactory extends FlagContainer {
}

abstract class FlagBase {
    private final String name;

    FlagBase(FlagContainer container, String name, Object defaultValue, boolean alwaysMatch, Object unused) {
        this.name = name;
    }

    final String getName() {
        return name;
    }

    /** The flag's value from a stored one, or null when the stored one doesn't parse. */
    abstract Object parseValue(Object value);
}

/** FlagBase under the names DoubleFlag uses. */
abstract class ConfigFlag extends FlagBase {
    ConfigFlag(FlagFactory factory, String name, Object defaultValue, boolean alwaysMatch, Object unused) {
        super(factory, name, defaultValue, alwaysMatch, unused);
    }

    final String getKey() {
        return getName();
    }
}

final class FlagPatterns {
    static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
}

class FlagDefinition<T> {
    final String key;
    final T defaultValue;

    FlagDefinition(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

final class FlagValue<T> extends FlagDefinition<T> {
    private FlagValue(String key, T defaultValue) {
        super(key, defaultValue);
    }

    static <T> FlagValue<T> create(String key, T defaultValue) {
        return new FlagValue<>(key, defaultValue);
    }
}

final class FlagRegistry {
    /** The pattern RegexUtil matches against; none unless a config sets one. */
    static final FlagDefinition<String> regexPatternFlag = FlagValue.create("gads:regex_pattern", null);
}

final class FlagStore {
    private static final FlagStore instance = new FlagStore();

    static FlagStore getInstance() {
        return instance;
    }

    <T> T getValue(FlagDefinition<T> flag) {
        return flag.defaultValue;
    }
}

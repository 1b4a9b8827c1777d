package unnamed;

/**
 * A named asset, both strings kept as stored.
 */
public class EncodedEntry {
    /**
     * Both fields are final, so an entry never changes once built.
     */
    public final String name;
    public final String value;

    public EncodedEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

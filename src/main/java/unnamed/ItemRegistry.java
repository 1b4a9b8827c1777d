/*
 * Holds a static two-element array with one primary and one secondary item.
 */
package unnamed;

public final class ItemRegistry {
    public static final RegistryItem[] items = new RegistryItem[] {
            new PrimaryItem(RegistryItem.parse("")),
            new SecondaryItem(RegistryItem.parse(""))
    };
}

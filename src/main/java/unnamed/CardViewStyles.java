/*
 * Holds integer style identifiers for card view themes.
 */
package unnamed;

public final class CardViewStyles {
    public static final int Base_CardView = 2131623949;
    public static final int CardView;
    public static final int CardView_Dark = 2131624154;
    public static final int CardView_Light = 2131624155;

    static {
        // Set in a static initializer, so CardView is not a compile-time constant and is read at
        // run time.
        CardView = 2131624153;
    }
}

/*
 * Holds one d31, created when the class is initialized; getInstance always returns that same
 * object.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final d31 instance = new d31();

    public static d31 getInstance() {
        return instance;
    }
}

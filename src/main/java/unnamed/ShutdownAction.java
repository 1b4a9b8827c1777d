/*
 * Adapts a ManagedResource to ActionCallback: execute() calls shutdown() on it, and create returns
 * the wrapper typed as the interface.
 */
package unnamed;

public final class ShutdownAction implements ActionCallback {

    public final ManagedResource delegate;

    public ShutdownAction(ManagedResource delegate) {
        this.delegate = delegate;
    }

    public static ActionCallback create(ManagedResource delegate) {
        return new ShutdownAction(delegate);
    }

    @Override
    public final void execute() { delegate.shutdown(); }
}

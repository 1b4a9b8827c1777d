package unnamed;

/**
 * The answer to a permission request.
 */
public interface PermissionCallback {
    /**
     * Called when the permission was given; onDenied is called otherwise.
     */
    void onGranted();

    void onDenied();
}

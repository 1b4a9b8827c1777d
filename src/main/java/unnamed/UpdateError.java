package unnamed;

/**
 * Why an update check failed.
 */
public class UpdateError {
    /**
     * Either "HTTP <code>" or the exception's message, which is "null" when it had none.
     */
    public final String message;

    public UpdateError(String message) {
        this.message = message;
    }
}

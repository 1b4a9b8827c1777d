package unnamed;

/**
 * How an UpdateRequest reads its answer.
 */
public enum ResponseFormat {
    /**
     * The only format, and the one an UpdateRequest starts with.
     */
    JSON
}

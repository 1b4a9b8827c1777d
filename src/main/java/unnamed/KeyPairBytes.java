/*
 * Wraps two byte arrays with ImmutableBytes.copyOf and returns them through toByteArray; each
 * getter returns null when its field is null.
 */
package unnamed;

/**
 * key pair in the form of byte arrays
 */
public final class KeyPairBytes {

    public final ImmutableBytes firstKey;
    public final ImmutableBytes secondKey;

    public KeyPairBytes(final byte[] first, final byte[] second) {
        firstKey = ImmutableBytes.copyOf(first);
        secondKey = ImmutableBytes.copyOf(second);
    }

    public final byte[] getFirstKeyBytes() {
        return firstKey == null ? null : firstKey.toByteArray();
    }

    public final byte[] getSecondKeyBytes() {
        return secondKey == null ? null : secondKey.toByteArray();
    }
}

/*
 * Minimal optional: of wraps a value in i24 after Objects.requireNonNull, which throws
 * NullPointerException on null; empty returns the one shared e24.b for every T through an
 * unchecked cast.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public abstract class Optional<T> implements Serializable {

    public abstract boolean isPresent();

    public abstract T get();

    public static <T> Optional<T> of(T nonNullReference) {
        Objects.requireNonNull(nonNullReference);
        return new i24<>(nonNullReference);
    }

    public static <T> Optional<T> empty() {
        return (Optional<T>) e24.b;
    }
}

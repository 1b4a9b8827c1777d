package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

// Stand-ins for the dependency-injection runtime the ad SDK's object graph is generated against:
// providers, cached providers, set providers and the null checks of generated code.

interface ObjectProvider<T> {
    T get();
}

interface ValueProvider<T> extends ObjectProvider<T> {
}

interface ObjectFactory<T> extends ValueProvider<T> {
}

/** Computes its value once, under a lock, and hands out that value ever after. */
final class CachedProvider<T> implements ValueProvider<T> {
    private ObjectProvider<T> provider;
    private T value;

    private CachedProvider(ObjectProvider<T> provider) {
        this.provider = provider;
    }

    static <T> ValueProvider<T> of(ObjectProvider<T> provider) {
        return new CachedProvider<>(provider);
    }

    @Override
    public synchronized T get() {
        // A recursive get() through the same provider goes unnoticed here. Dagger's DoubleCheck
        // throws IllegalStateException when that returns a different value.
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}

/** Computes its value once, for callers on one thread, and hands out that value ever after. */
final class SingleCachedProvider<T> implements ValueProvider<T> {
    private ObjectProvider<T> provider;
    private T value;

    private SingleCachedProvider(ObjectProvider<T> provider) {
        this.provider = provider;
    }

    static <T> ValueProvider<T> of(ObjectProvider<T> provider) {
        return new SingleCachedProvider<>(provider);
    }

    @Override
    public T get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}

final class InstanceProvider<T> implements ValueProvider<T> {
    private final T instance;

    private InstanceProvider(T instance) {
        this.instance = instance;
    }

    static <T> ValueProvider<T> of(T instance) {
        return new InstanceProvider<>(Preconditions.checkNotNull(instance));
    }

    @Override
    public T get() {
        return instance;
    }
}

/** Stands in for a provider that is wired after its dependents: forwards once set. */
final class DelegatingProvider<T> implements ValueProvider<T> {
    private ObjectProvider<T> delegate;

    /**
     * A second call silently replaces the delegate here. Dagger's DelegateFactory throws
     * IllegalStateException if one is already set.
     */
    static <T> void setDelegate(ObjectProvider<T> provider, ObjectProvider<T> delegate) {
        ((DelegatingProvider<T>) provider).delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException("delegate not set");
        }
        return delegate.get();
    }
}

/** Each get() builds a new set from the values of its providers and collection providers. */
final class ProviderSet<T> implements ValueProvider<Set<T>> {
    private final List<ObjectProvider<?>> providers;
    private final List<ObjectProvider<?>> collectionProviders;

    ProviderSet(List<ObjectProvider<?>> providers, List<ObjectProvider<?>> collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }

    static ProviderSetBuilder builder(int providerCount, int collectionCount) {
        return new ProviderSetBuilder(providerCount, collectionCount);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<T> get() {
        // This stub keeps null elements and returns a mutable set. Dagger's SetFactory rejects
        // null elements and returns an unmodifiable set.
        Set<T> set = new HashSet<>();
        for (ObjectProvider<?> provider : providers) {
            set.add((T) provider.get());
        }
        for (ObjectProvider<?> provider : collectionProviders) {
            set.addAll((Collection<T>) provider.get());
        }
        return set;
    }
}

final class ProviderSetBuilder {
    private final List<ObjectProvider<?>> providers;
    private final List<ObjectProvider<?>> collectionProviders;

    ProviderSetBuilder(int providerCount, int collectionCount) {
        providers = new ArrayList<>(providerCount);
        collectionProviders = new ArrayList<>(collectionCount);
    }

    void addProvider(ObjectProvider<?> provider) {
        providers.add(Preconditions.checkNotNull(provider));
    }

    void addCollectionProvider(ObjectProvider<?> provider) {
        collectionProviders.add(Preconditions.checkNotNull(provider));
    }

    <T> ProviderSet<T> build() {
        return new ProviderSet<>(providers, collectionProviders);
    }
}

class Preconditions {
    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}

final class NullChecks extends Preconditions {
}

/** Preconditions under the name the obfuscated builders call. */
final class z93 {
    static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    static <T> T a(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    static <T> void a(T requirement, Class<T> type) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}

/** A value built from the inputs its factory was given. */
class BuiltValue {
    final List<Object> inputs;

    BuiltValue(Object... inputs) {
        this.inputs = Arrays.asList(inputs);
    }
}

/** A factory: each get() builds a new value from the current values of its inputs. */
class InputFactory<T> implements ObjectFactory<T> {
    private final Function<Object[], T> build;
    final Object[] inputs;

    InputFactory(Function<Object[], T> build, Object... inputs) {
        this.build = build;
        this.inputs = inputs;
    }

    /**
     * Input i's value: a provider's get(), a module as it is. A delegating provider is handed on
     * as it is, since the value it stands for is built after its dependents.
     */
    final Object in(int i) {
        Object input = inputs[i];
        return input instanceof ObjectProvider && !(input instanceof DelegatingProvider)
                ? ((ObjectProvider<?>) input).get() : input;
    }

    @Override
    public T get() {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = in(i);
        }
        return build.apply(values);
    }
}

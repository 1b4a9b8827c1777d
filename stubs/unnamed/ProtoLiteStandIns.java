package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-ins for the protobuf-lite runtime that ClockSettings, ItemSet and LiveWallpaperConfig are
// generated against, under the names each of them uses. A builder edits its own mutable message;
// build() freezes the repeated fields and hands that message out, and a builder that goes on after
// build() first copies it (copy on write). Nothing is serialised, so the messages' info stays as
// given.

/** The codes dynamicMethod is called with, mapped onto its switch cases. */
final class ProtoMethodMap {
    static final int NEW_MUTABLE_INSTANCE = 1;
    static final int NEW_BUILDER = 2;
    static final int[] methodCodes = {1, 2, 3, 4, 5, 6, 7};
}

/** ProtoMethodMap under the name ItemSet uses. */
final class ProtoSwitchMap {
    static final int[] ordinals = ProtoMethodMap.methodCodes;
}

/** ProtoMethodMap under the name LiveWallpaperConfig uses. */
final class ConfigMethods {
    static final int[] switchMap = ProtoMethodMap.methodCodes;
}

interface ProtoMessageOrBuilder {
}

interface ItemSetOrBuilder extends ProtoMessageOrBuilder {
}

interface LiteMessageOrBuilder extends ProtoMessageOrBuilder {
}

interface ProtoParser<T> {
}

interface Parser<T> extends ProtoParser<T> {
}

interface MessageParser<T> extends Parser<T> {
}

/** A repeated field: mutable while its message is being built, frozen after. */
interface ProtoList<E> extends List<E> {
    boolean isMutable();

    void makeImmutable();
}

interface MutableMessageList<E> extends ProtoList<E> {
    default boolean isModifiable() {
        return isMutable();
    }
}

interface MutableLongList extends MutableMessageList<Long> {
}

class ProtoArrayList<E> extends AbstractList<E> implements MutableMessageList<E> {
    private final ArrayList<E> elements;
    private boolean mutable = true;

    ProtoArrayList(Collection<? extends E> elements) {
        this.elements = new ArrayList<>(elements);
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    @Override
    public void makeImmutable() {
        mutable = false;
    }

    private void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException("The repeated field is frozen");
        }
        modCount++;
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        elements.add(index, element);
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        return elements.remove(index);
    }
}

final class LongArrayList extends ProtoArrayList<Long> implements MutableLongList {
    LongArrayList(Collection<Long> elements) {
        super(elements);
    }
}

class ProtoUtil {
    /** Adds each value; a repeated field holds no nulls. */
    static <T> void addAll(Iterable<T> values, List<? super T> list) {
        // Unlike protobuf-lite, which counts the index from where this call began and removes the
        // values it already added before throwing, this stub keeps them in the list.
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}

/** ProtoUtil under the name LiveWallpaperConfig uses. */
final class AbstractLiteMessage extends ProtoUtil {
}

abstract class ProtoMessage<M extends ProtoMessage<M, B>, B extends ProtoMessage.Builder<M, B>> {
    private static final Map<Class<?>, ProtoMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    static <T extends ProtoMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    static MessageInfo newMessageInfo(ProtoMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    static <E> ProtoArrayList<E> emptyProtoList() {
        ProtoArrayList<E> list = new ProtoArrayList<>(Collections.emptyList());
        list.makeImmutable();
        return list;
    }

    static <E> ProtoArrayList<E> mutableCopy(List<E> list) {
        return new ProtoArrayList<>(list);
    }

    abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    final B createBuilder() {
        return (B) dynamicMethod(ProtoMethodMap.NEW_BUILDER, null, null);
    }

    @SuppressWarnings("unchecked")
    final M newMutableInstance() {
        return (M) dynamicMethod(ProtoMethodMap.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** A new message holding this one's field values; its repeated fields are shared frozen. */
    final M copy() {
        M copy = newMutableInstance();
        for (Field field : fields()) {
            try {
                // Repeated fields are shared here, not merged; protobuf-lite's copy merges them
                // into the new message's own lists.
                field.set(copy, field.get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return copy;
    }

    final void makeImmutable() {
        for (Field field : fields()) {
            if (ProtoList.class.isAssignableFrom(field.getType())) {
                try {
                    ((ProtoList<?>) field.get(this)).makeImmutable();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** What a generated message says about itself: its default instance and its info. */
    static final class MessageInfo {
        final ProtoMessage<?, ?> defaultInstance;
        final String info;
        final Object[] objects;

        MessageInfo(ProtoMessage<?, ?> defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    static class DefaultParser<T> implements MessageParser<T> {
        final T defaultInstance;

        DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** DefaultParser under the name ItemSet uses. */
    static final class DefaultInstanceProvider<T> extends DefaultParser<T> {
        DefaultInstanceProvider(T defaultInstance) {
            super(defaultInstance);
        }
    }

    static class Builder<M extends ProtoMessage<M, B>, B extends Builder<M, B>> {
        M instance;
        boolean isBuilt;

        Builder(M defaultInstance) {
            instance = defaultInstance.newMutableInstance();
        }

        /** Goes on with a copy, so that the message build() handed out stays as it is. */
        final void copyOnWrite() {
            // This stub copies on every call and never clears isBuilt, so a later build() does not
            // freeze the copy. Protobuf-lite copies only a frozen message and freezes the new one
            // on the next build.
            instance = instance.copy();
        }

        final void copyInstance() {
            copyOnWrite();
        }

        public final M build() {
            // Unlike protobuf-lite, no check for unset required fields runs here, so build() never
            // throws.
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }
    }

    /** Builder under the name ClockSettings uses. */
    static class MessageBuilder<M extends ProtoMessage<M, B>, B extends MessageBuilder<M, B>> extends Builder<M, B> {
        MessageBuilder(M defaultInstance) {
            super(defaultInstance);
        }
    }
}

/** ProtoMessage under the name LiveWallpaperConfig uses, with dispatch for dynamicMethod. */
abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.BaseBuilder<M, B>> extends ProtoMessage<M, B> {
    static <E> MutableMessageList<E> emptyMessageList() {
        return emptyProtoList();
    }

    static <E> MutableMessageList<E> copyList(MutableMessageList<E> list) {
        return mutableCopy(list);
    }

    static MutableLongList emptyLongList() {
        LongArrayList list = new LongArrayList(Collections.emptyList());
        list.makeImmutable();
        return list;
    }

    static MutableLongList copyLongList(MutableLongList list) {
        return new LongArrayList(list);
    }

    abstract Object dispatch(int operation, Object p1, Object p2);

    @Override
    final Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatch(method, arg0, arg1);
    }

    static class BaseBuilder<M extends LiteMessage<M, B>, B extends BaseBuilder<M, B>> extends MessageBuilder<M, B> {
        BaseBuilder(M defaultInstance) {
            super(defaultInstance);
        }
    }
}

/** The element message of ItemSet's repeated field; ItemSet reads none of its fields. */
final class Item extends ProtoMessage<Item, Item.Builder> {
    static final Item DEFAULT_INSTANCE = new Item();

    static final class Builder extends ProtoMessage.Builder<Item, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case ProtoMethodMap.NEW_MUTABLE_INSTANCE:
                return new Item();
            case ProtoMethodMap.NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
    }
}

/** The element type of LiveWallpaperConfig's entries; it reads none of its fields. */
final class ConfigEntry {
}

/** The element type of LiveWallpaperConfig's options; it reads none of its fields. */
final class ConfigOption {
}

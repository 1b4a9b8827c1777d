package unnamed;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Process;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Stand-ins for the small library pieces that the utility classes use (CommaMerger,
// ByteSequenceComparator, IntSequenceComparator, Optional, NamedThreadFactory, IdentityHelper,
// FeatureVersionCreator, CustomTabsSessionToken, ItemRegistry, ShutdownAction, ServiceWrapper,
// ClientHolder, DefaultRetryPolicy, SharedInstanceHolder), with the members they call.

/** Merges two strings into one (CommaMerger). */
abstract class b30 {
    public abstract String a(String left, String right);
}

/** A byte sequence; b(byte) gives a byte's unsigned value. */
final class e33 implements Iterable<Byte> {
    private final byte[] bytes;

    e33(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    static int b(byte value) {
        return value & 0xff;
    }

    int size() {
        return bytes.length;
    }

    @Override
    public n33 iterator() {
        return new n33(bytes);
    }
}

/** Walks the indexes of a sequence of the given length. */
abstract class SequenceIterator<T> implements Iterator<T> {
    private final int length;
    private int position;

    SequenceIterator(int length) {
        this.length = length;
    }

    @Override
    public boolean hasNext() {
        return position < length;
    }

    final int nextIndex() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return position++;
    }
}

final class n33 extends SequenceIterator<Byte> {
    private final byte[] bytes;

    n33(byte[] bytes) {
        super(bytes.length);
        this.bytes = bytes;
    }

    @Override
    public Byte next() {
        return nextByte();
    }

    byte nextByte() {
        return bytes[nextIndex()];
    }
}

/** An int sequence; a(int) maps an int so that signed order is its unsigned order, a() is the length. */
final class e34 implements Iterable<Integer> {
    private final int[] values;

    e34(int[] values) {
        this.values = values.clone();
    }

    static int a(int value) {
        return value ^ Integer.MIN_VALUE;
    }

    int a() {
        return values.length;
    }

    @Override
    public j34 iterator() {
        return new j34(values);
    }
}

final class j34 extends SequenceIterator<Integer> {
    private final int[] values;

    j34(int[] values) {
        super(values.length);
        this.values = values;
    }

    @Override
    public Integer next() {
        return a();
    }

    int a() {
        return values[nextIndex()];
    }
}

/** The absent Optional. */
final class e24 extends Optional<Object> {
    static final e24 b = new e24();

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}

/** A present Optional. */
final class i24<T> extends Optional<T> {
    private final T reference;

    i24(T reference) {
        this.reference = reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return reference;
    }
}

/** Runs a task at the given thread priority, on the thread that runs the wrapper. */
final class RunnableWrapper implements Runnable {
    private final Runnable task;
    private final int priority;

    RunnableWrapper(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        task.run();
    }
}

interface IdentityCallable<V> {
    V call();
}

/**
 * Reads the safe-parcel layout: an object header (field id 0x4f45 and the object's size), then
 * each field as a tag and its data. A tag holds the field id in its low 16 bits and the size in
 * its high 16 bits, or 0xffff there with the size in the next int.
 */
final class ParcelReader {
    static final int OBJECT_HEADER = 0x4f45;

    static int readTag(Parcel parcel) {
        return parcel.readInt();
    }

    static int getFieldId(int tag) {
        return tag & 0xffff;
    }

    static int readSize(Parcel parcel, int tag) {
        return (tag & 0xffff0000) != 0xffff0000 ? (tag >>> 16) : parcel.readInt();
    }

    /** Reads the object header and gives the position where the object ends. */
    static int beginHeader(Parcel parcel) {
        int tag = readTag(parcel);
        int size = readSize(parcel, tag);
        if (getFieldId(tag) != OBJECT_HEADER) {
            // SafeParcelReader throws its own ParseException here, not BadParcelableException.
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(tag));
        }
        // SafeParcelReader also throws when this end falls before the start or past the parcel's
        // data size; this stub takes any size.
        return parcel.dataPosition() + size;
    }

    static void finishHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    static void skipField(Parcel parcel, int tag) {
        int size = readSize(parcel, tag);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    static String readString(Parcel parcel, int tag) {
        int size = readSize(parcel, tag);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    static int readInt(Parcel parcel, int tag) {
        // SafeParcelReader throws unless the size is 4; this stub ignores the size and reads an
        // int wherever the field is.
        readSize(parcel, tag);
        return parcel.readInt();
    }

    static long readLong(Parcel parcel, int tag) {
        // SafeParcelReader requires a size of 8 here; this stub ignores the size.
        readSize(parcel, tag);
        return parcel.readLong();
    }
}

/** A named feature and its version, as FeatureVersionCreator reads it. */
final class FeatureVersion {
    final String name;
    final int oldVersion;
    final long version;

    FeatureVersion(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }
}

/** The callback a custom tabs session reports to; CustomTabsSessionToken overrides nothing. */
abstract class SessionCallback {
}

/** The binder interface of a session's callback. */
interface SessionCallbackBinder extends IInterface {
}

/** An entry of ItemRegistry: the bytes of the string it is made from, one byte a char. */
abstract class RegistryItem {
    final byte[] bytes;

    RegistryItem(byte[] bytes) {
        this.bytes = bytes;
    }

    static byte[] parse(String value) {
        return value.getBytes(StandardCharsets.ISO_8859_1);
    }
}

final class PrimaryItem extends RegistryItem {
    PrimaryItem(byte[] bytes) {
        super(bytes);
    }
}

final class SecondaryItem extends RegistryItem {
    SecondaryItem(byte[] bytes) {
        super(bytes);
    }
}

interface ActionCallback {
    void execute();
}

/** Something ShutdownAction shuts down; its owner hands it in. */
interface ManagedResource {
    void shutdown();
}

interface ServiceLifecycle {
    void start(boolean z, Context context) throws ServiceFailure;
}

/** Holds a service that its owner hands in; ServiceWrapper starts it as a ServiceImpl. */
final class ServiceHolder {
    final Object service;

    ServiceHolder(Object service) {
        this.service = service;
    }
}

interface ServiceImpl {
    void configure(boolean z) throws ServiceException;

    void start(Context context) throws ServiceException;
}

final class ServiceException extends Exception {
    ServiceException(Throwable cause) {
        super(cause);
    }
}

final class ServiceFailure extends Exception {
    ServiceFailure(Throwable cause) {
        super(cause);
    }
}

/** The client ClientHolder makes once, on the application context. */
final class AppClient {
    final Context context;

    AppClient(Context context) {
        this.context = context;
    }
}

/** A retry policy's three settings; DefaultRetryPolicy gives them, nothing reads them here. */
abstract class BaseRetryPolicy {
    final int first;
    final int second;
    final int third;

    BaseRetryPolicy(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

/** The object SharedInstanceHolder shares; its callers use none of its members. */
final class d31 {
}

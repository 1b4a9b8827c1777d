/*
 * Robolectric checks of small helpers, each driven with minimal inputs and compared with exact
 * expected values. Thread naming, retrying a call after a SecurityException and caching a client
 * are checked first. Then comma handling, URI parameter lookup, this package's Optional, and
 * unsigned sequence ordering. Then a Parcelable creator reading a field-tagged parcel it builds by
 * hand, and the equality rules of custom tab session tokens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void threadsIdentitiesAndClientsAreHandedOut() throws Exception {
        AtomicReference<String> ranOn = new AtomicReference<>();
        // The name is read from inside the running thread, so it must be set before run starts.
        Thread thread = new NamedThreadFactory("worker")
                .newThread(() -> ranOn.set(Thread.currentThread().getName()));
        thread.start();
        thread.join();
        assertEquals("worker", ranOn.get());

        AtomicInteger calls = new AtomicInteger();
        // The first call throws SecurityException; getting "second" back shows the helper calls
        // again after it.
        assertEquals("second", IdentityHelper.callWithClearedIdentity(() -> {
            if (calls.incrementAndGet() == 1) {
                throw new SecurityException();
            }
            return "second";
        }));

        AppClient client = ClientHolder.getClient(context);
        // The client must hold the application context, not the one passed in, and a second call
        // must return the same object.
        assertSame(context.getApplicationContext(), client.context);
        assertSame(client, ClientHolder.getClient(context));
    }

    @Test
    public void commaMergerTrimsCommasAndMergesAroundEmptySides() {
        // Trimming ",," leaves nothing, which must come back as null rather than an empty string.
        assertNull(CommaMerger.trimCommas(",,"));
        assertEquals("a,b", CommaMerger.trimCommas(",a,b,"));
        CommaMerger merger = new CommaMerger();
        // Merging "a," with ",b" keeps one comma between them; a side of only commas or an empty
        // side counts as empty, so the other side is returned alone.
        assertEquals("a,b", merger.a("a,", ",b"));
        assertEquals("b", merger.a(",,", "b"));
        assertEquals("a", merger.a("a", ""));
    }

    @Test
    public void uriParamTablePrefersTheUriAndPrefixesTheEnvironment() {
        UriParamTable table = new UriParamTable(Map.of(
                "content://a", Map.of("p", "fromUri", "test:p", "fromTest"),
                "key", Map.of("p", "fromKey")));
        // Both the URI and the key hold "p", and the URI's map must win.
        assertEquals("fromUri", table.lookup(Uri.parse("content://a"), "key", null, "p"));
        assertEquals("fromKey", table.lookup(null, "key", null, "p"));
        // With the "test:" prefix, "p" is looked up as "test:p" in the URI's map.
        assertEquals("fromTest", table.lookup(Uri.parse("content://a"), null, "test:", "p"));
        assertNull(table.lookup(null, null, null, "p"));
    }

    @Test
    public void optionalOfNullFails() {
        // No java.util.Optional is imported, so Optional here is the class in this package.
        assertThrows(NullPointerException.class, () -> Optional.of(null));
        assertFalse(Optional.empty().isPresent());
    }

    @Test
    public void comparatorsOrderByUnsignedValueThenLength() {
        ByteSequenceComparator bytes = new ByteSequenceComparator();
        // 0x80 as an unsigned byte is 128, above 1, so a signed compare would give the opposite
        // sign. When one sequence is a prefix of the other, the shorter sorts first.
        assertTrue(bytes.compare(new e33(new byte[] {1}), new e33(new byte[] {(byte) 0x80})) < 0);
        assertTrue(bytes.compare(new e33(new byte[] {1, 2}), new e33(new byte[] {1})) > 0);
        IntSequenceComparator ints = new IntSequenceComparator();
        // -1 read unsigned is 0xFFFFFFFF, above Integer.MAX_VALUE's 0x7FFFFFFF.
        assertTrue(ints.compare(new e34(new int[] {-1}), new e34(new int[] {Integer.MAX_VALUE})) > 0);
        assertTrue(ints.compare(new e34(new int[] {5}), new e34(new int[] {5, 0})) < 0);
    }

    @Test
    public void featureVersionCreatorReadsFieldsOneToThreeAndSkipsOthers() {
        Parcel parcel = Parcel.obtain();
        // Each field starts with an int holding its size in the high 16 bits and its id in the low
        // 16. A high half of 0xffff means the size follows in its own int. The object header and
        // field 1 use that form, with sizes patched afterwards. Field 2 carries 4 bytes for an
        // int, and field 3 carries 8 bytes for a long.
        parcel.writeInt(0xffff0000 | ParcelReader.OBJECT_HEADER);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeInt(0xffff0000 | 1);
        int nameSizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeString("feature");
        patchSize(parcel, nameSizeAt);
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(3);
        parcel.writeInt((8 << 16) | 3);
        parcel.writeLong(40L);
        // An unknown field 9 whose 8 bytes would read as field 2 if it weren't skipped.
        parcel.writeInt((8 << 16) | 9);
        // Field 9's size of 8 covers this header int and the 99 after it, so skipping by the size
        // leaves oldVersion at 3.
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(99);
        // The object's size covers everything after its size int, up to the end of the parcel.
        patchSize(parcel, sizeAt);
        // The position goes back to 0, since the creator reads from where the parcel stands.
        parcel.setDataPosition(0);

        FeatureVersion version = (FeatureVersion) new FeatureVersionCreator().createFromParcel(parcel);
        assertEquals("feature", version.name);
        assertEquals(3, version.oldVersion);
        assertEquals(40L, version.version);
        parcel.recycle();
    }

    /** Writes at sizeAt the count of bytes after the size int, up to the end. */
    private static void patchSize(Parcel parcel, int sizeAt) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        // For example, a size int at 4 with the end at 60 gives 60 - 4 - 4 = 52 bytes.
        parcel.writeInt(end - sizeAt - 4);
        parcel.setDataPosition(end);
    }

    @Test
    public void customTabsSessionTokensCompareByIntentElseBinder() {
        Binder binder = new Binder();
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent("open"),
                PendingIntent.FLAG_IMMUTABLE);
        // Without an intent, tokens compare by binder: the same binder is equal, while Binder::new
        // makes a fresh one each call and so differs.
        assertEquals(new CustomTabsSessionToken(() -> binder, null),
                new CustomTabsSessionToken(() -> binder, null));
        assertNotEquals(new CustomTabsSessionToken(() -> binder, null),
                new CustomTabsSessionToken(Binder::new, null));
        // When one token has an intent, the intents decide, and a token with no intent differs
        // from it. A token with neither binder nor intent must throw IllegalStateException.
        assertEquals(new CustomTabsSessionToken(null, intent),
                new CustomTabsSessionToken(() -> binder, intent));
        assertNotEquals(new CustomTabsSessionToken(null, intent),
                new CustomTabsSessionToken(() -> binder, null));
        assertThrows(IllegalStateException.class, () -> new CustomTabsSessionToken(null, null));
    }
}

/*
 * Plain JUnit checks, with no Robolectric runner, of protobuf-lite style message classes. Builders
 * set scalar, nested and repeated fields, and has methods report presence per field. An unset
 * message field yields the shared default instance. A built message keeps its values when its
 * builder goes on changing. The repeated lists handed out by a built message or by the default
 * instance throw UnsupportedOperationException on any change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProtoLiteMessagesTest {
    @Test
    public void buildersMakeMessagesWithNestedAndRepeatedFields() {
        // setPrimary is given an unbuilt LiveWallpaperConfig builder here, not a built message.
        ClockSettings settings = ClockSettings.newBuilder()
                .setIndex(3)
                .setPrimary(LiveWallpaperConfig.newBuilder()
                        .addAllFirstIds(Arrays.asList(1L, 2L))
                        .addAllEntries(List.of(new ConfigEntry())))
                .setEnabled(true)
                .build();
        assertEquals(3, settings.getIndex());
        assertTrue(settings.hasIndex() && settings.hasEnabled() && settings.getEnabled());
        assertFalse(settings.hasSecondary());
        // assertSame requires the very default instance, not an equal copy.
        assertSame(LiveWallpaperConfig.getDefaultInstance(), settings.getSecondary());
        assertEquals(Arrays.asList(1L, 2L), settings.getPrimary().getFirstIds());
        assertEquals(1, settings.getPrimary().getEntriesCount());

        Item first = new Item.Builder().build();
        Item second = new Item.Builder().build();
        // removeItem(0) drops the first of the two added items, so only second remains. Setting
        // only the end time checks the two presence flags apart.
        ItemSet set = ItemSet.newBuilder().setName("set").setEndTime(9)
                .addAllItems(List.of(first, second)).removeItem(0).build();
        assertEquals("set", set.getName());
        assertTrue(set.hasEndTime() && !set.hasStartTime());
        assertEquals(List.of(second), set.getItemsList());
    }

    @Test
    public void aBuiltMessageStaysUnchangedWhenItsBuilderGoesOn() {
        Item item = new Item.Builder().build();
        ItemSet.Builder setBuilder = ItemSet.newBuilder().setName("first").addItem(item);
        ItemSet first = setBuilder.build();
        // The builder goes on after first is built, so first keeping one item and its name shows
        // build does not hand the message the list the builder keeps adding to.
        ItemSet second = setBuilder.setName("second").addItem(item).build();
        assertEquals("first", first.getName());
        assertEquals(1, first.getItemCount());
        assertEquals("second", second.getName());
        assertEquals(2, second.getItemCount());

        LiveWallpaperConfig.Builder configBuilder = LiveWallpaperConfig.newBuilder()
                .addAllSecondIds(List.of(7L));
        LiveWallpaperConfig config = configBuilder.build();
        // Clearing secondIds and adding an option after build must not reach config.
        configBuilder.clearSecondIds().addAllOptions(List.of(new ConfigOption()));
        assertEquals(List.of(7L), config.getSecondIds());
        assertEquals(0, config.getOptionsCount());
    }

    @Test
    public void aFrozenRepeatedFieldRefusesChanges() {
        // addItem here takes an Item.Builder rather than a built Item.
        ItemSet set = ItemSet.newBuilder().addItem(new Item.Builder()).build();
        Item item = set.getItem(0);
        assertThrows(UnsupportedOperationException.class, () -> set.getItemsList().add(item));
        assertThrows(UnsupportedOperationException.class, () -> set.getItemsList().remove(0));
        LiveWallpaperConfig config = LiveWallpaperConfig.newBuilder().addAllFirstIds(List.of(1L)).build();
        assertThrows(UnsupportedOperationException.class, () -> config.getFirstIds().set(0, 2L));
        assertThrows(UnsupportedOperationException.class,
                () -> LiveWallpaperConfig.getDefaultInstance().getEntriesList().add(new ConfigEntry()));
    }
}

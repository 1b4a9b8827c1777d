/*
 * Message type holding two lists of long ids, a list of ConfigEntry messages and a list of
 * ConfigOption messages. Every list starts as a shared empty list. Before its first write, each
 * mutator replaces a list that is not modifiable with the result of a copy helper. The nested
 * Builder edits a wrapped instance and routes changes made after a build through copyOnWrite.
 * dispatch answers the generic operations of the LiteMessage base: creating instances and
 * builders, describing fields, and supplying the default instance and parser.
 */
package unnamed;

import java.util.List;

public final class LiveWallpaperConfig extends LiteMessage<LiveWallpaperConfig, LiveWallpaperConfig.Builder> implements LiteMessageOrBuilder {
    /**
     * Shared default instance; it is registered with LiteMessage in the static block and is the
     * starting point for new builders.
     */
    public static final LiveWallpaperConfig DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in dispatch publishes a fully constructed parser to
     * other threads.
     */
    public static volatile MessageParser<LiveWallpaperConfig> parser;
    /**
     * Fields start as the shared empty lists from LiteMessage. The clear methods put that empty
     * list back instead of emptying the current one.
     */
    public MutableLongList firstIds = LiteMessage.emptyLongList();
    public MutableLongList secondIds = LiteMessage.emptyLongList();
    public MutableMessageList<ConfigEntry> entries = LiteMessage.emptyMessageList();
    public MutableMessageList<ConfigOption> options = LiteMessage.emptyMessageList();

    static {
        LiveWallpaperConfig defaultInstance = new LiveWallpaperConfig();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(LiveWallpaperConfig.class, defaultInstance);
    }

    public static LiveWallpaperConfig.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LiveWallpaperConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void addAllFirstIds(Iterable<? extends Long> iterable) {
        MutableLongList ids = this.firstIds;
        // Replace a frozen list with a modifiable copy before adding
        if (!ids.isModifiable()) {
            this.firstIds = LiteMessage.copyLongList(ids);
        }
        AbstractLiteMessage.addAll(iterable, this.firstIds);
    }

    /**
     * Same copy-before-write step as addAllFirstIds, applied to the second id list.
     */
    public final void addAllSecondIds(Iterable<? extends Long> iterable) {
        MutableLongList ids = this.secondIds;
        if (!ids.isModifiable()) {
            this.secondIds = LiteMessage.copyLongList(ids);
        }
        AbstractLiteMessage.addAll(iterable, this.secondIds);
    }

    /**
     * Makes the entries list modifiable, then appends each element of the iterable in order.
     */
    public final void addAllEntries(Iterable<? extends ConfigEntry> iterable) {
        ensureEntriesIsMutable();
        AbstractLiteMessage.addAll(iterable, this.entries);
    }

    public final void addAllOptions(Iterable<? extends ConfigOption> iterable) {
        ensureOptionsIsMutable();
        AbstractLiteMessage.addAll(iterable, this.options);
    }

    public final void clearSecondIds() {
        // Replacing the field leaves any list returned earlier by getSecondIds unchanged.
        this.secondIds = LiteMessage.emptyLongList();
    }

    public final void removeEntry(int i) {
        ensureEntriesIsMutable();
        // ensureEntriesIsMutable must run first, because the stored list may be the shared empty
        // list or one that is not modifiable.
        this.entries.remove(i);
    }

    public final void removeOption(int i) {
        ensureOptionsIsMutable();
        this.options.remove(i);
    }

    public final int getFirstIdsCount() {
        return this.firstIds.size();
    }

    public final List<Long> getFirstIds() {
        // Returns the stored list itself, not a copy. A later clear or copy-before-write swaps the
        // field, and after that the returned list no longer follows this message.
        return this.firstIds;
    }

    public final void clearFirstIds() {
        this.firstIds = LiteMessage.emptyLongList();
    }

    public final List<Long> getSecondIds() {
        return this.secondIds;
    }

    public final int getSecondIdsCount() {
        return this.secondIds.size();
    }

    /**
     * Called by every entry mutator; afterwards the entries field holds a modifiable list.
     */
    public final void ensureEntriesIsMutable() {
        MutableMessageList<ConfigEntry> list = this.entries;
        if (!list.isModifiable()) {
            this.entries = LiteMessage.copyList(list);
        }
    }

    public final List<ConfigEntry> getEntriesList() {
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final ConfigEntry getEntry(int i) {
        return this.entries.get(i);
    }

    public final void ensureOptionsIsMutable() {
        MutableMessageList<ConfigOption> list = this.options;
        if (!list.isModifiable()) {
            this.options = LiteMessage.copyList(list);
        }
    }

    public final List<ConfigOption> getOptionsList() {
        return this.options;
    }

    public final int getOptionsCount() {
        return this.options.size();
    }

    public final ConfigOption getOption(int i) {
        return this.options.get(i);
    }

    public static LiveWallpaperConfig getDefault() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static forwarders that Builder uses to reach the instance mutators on its wrapped instance.
     */
    public static void addAllFirstIds(LiveWallpaperConfig config, Iterable iterable) {
        config.addAllFirstIds(iterable);
    }

    public static void addAllSecondIds(LiveWallpaperConfig config, Iterable iterable) {
        config.addAllSecondIds(iterable);
    }

    public static void addAllEntries(LiveWallpaperConfig config, Iterable iterable) {
        config.addAllEntries(iterable);
    }

    public static void addAllOptions(LiveWallpaperConfig config, Iterable iterable) {
        config.addAllOptions(iterable);
    }

    public static void clearFirstIds(LiveWallpaperConfig config) {
        config.clearFirstIds();
    }

    public static void clearSecondIds(LiveWallpaperConfig config) {
        config.clearSecondIds();
    }

    public static void removeEntry(LiveWallpaperConfig config, int i) {
        config.removeEntry(i);
    }

    public static void removeOption(LiveWallpaperConfig config, int i) {
        config.removeOption(i);
    }

    @Override
    public final Object dispatch(int operation, Object p1, Object p2) {
        // The operation code is 1-based: operation n picks switchMap[n - 1], and that case number
        // selects the action.
        switch (ConfigMethods.switchMap[operation - 1]) {
            case 1:
                return new LiveWallpaperConfig();
            case 2:
                return new Builder(null);
            case 3:
                return LiteMessage.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ConfigEntry.class, "", ConfigOption.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazily create the parser with double-checked locking
                MessageParser<LiveWallpaperConfig> localParser = parser;
                // Reading the volatile field into a local once avoids a second volatile read on
                // the fast path. The re-check inside the lock stops two threads from each creating
                // a parser.
                if (localParser == null) {
                    synchronized (LiveWallpaperConfig.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any other case number the switch map yields is rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder over a LiveWallpaperConfig instance. Each mutator first checks isBuilt and, if it is
     * set, calls copyOnWrite and clears the flag, so changes after a build go through copyOnWrite
     * before touching the instance.
     */
    public static final class Builder extends LiteMessage.BaseBuilder<LiveWallpaperConfig, LiveWallpaperConfig.Builder> implements LiteMessageOrBuilder {
        public Builder() {
            super(LiveWallpaperConfig.getDefault());
        }

        public final LiveWallpaperConfig.Builder addAllFirstIds(Iterable<? extends Long> iterable) {
            // Every mutator below repeats this pattern: the isBuilt check must come before the
            // instance is touched.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LiveWallpaperConfig.addAllFirstIds(instance, iterable);
            return this;
        }

        public final LiveWallpaperConfig.Builder clearFirstIds() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LiveWallpaperConfig.clearFirstIds(instance);
            return this;
        }

        public final LiveWallpaperConfig.Builder addAllSecondIds(Iterable<? extends Long> iterable) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LiveWallpaperConfig.addAllSecondIds(instance, iterable);
            return this;
        }

        public final LiveWallpaperConfig.Builder clearSecondIds() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LiveWallpaperConfig.clearSecondIds(instance);
            return this;
        }

        public final LiveWallpaperConfig.Builder addAllEntries(Iterable<? extends ConfigEntry> iterable) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LiveWallpaperConfig.addAllEntries(instance, iterable);
            return this;
        }

        public final LiveWallpaperConfig.Builder removeEntry(int i) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LiveWallpaperConfig.removeEntry(instance, i);
            return this;
        }

        public final LiveWallpaperConfig.Builder addAllOptions(Iterable<? extends ConfigOption> iterable) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LiveWallpaperConfig.addAllOptions(instance, iterable);
            return this;
        }

        public final LiveWallpaperConfig.Builder removeOption(int i) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LiveWallpaperConfig.removeOption(instance, i);
            return this;
        }

        /**
         * The marker argument is ignored; dispatch passes null to it.
         */
        public Builder(ConfigMethods marker) {
            this();
        }
    }
}

/*
 * Holds a protobuf-lite style message with a name, start and end times, a count and a repeated
 * list of Item, together with its Builder. The Builder routes each mutation through the static *Of
 * helpers onto its current instance, copying that instance first if it has already been built.
 * Presence of the scalar fields is tracked in bitField0_, and the item list is made mutable on
 * demand before it is changed. The runtime reaches construction, the builder, the field layout and
 * the shared parser through dynamicMethod.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemSet extends ProtoMessage<ItemSet, ItemSet.Builder> implements ItemSetOrBuilder {

    /**
     * Shared empty message, registered with the runtime in the static block; newBuilder and the
     * Builder constructor start from it.
     */
    public static final ItemSet DEFAULT_INSTANCE;

    /**
     * Presence bits are 1 for name, 2 for start time, 4 for end time and 8 for count. For example,
     * setting the start and end times gives 6, so hasStartTime and hasEndTime are true and
     * hasCount is false.
     */
    public int bitField0_;
    public int count_;
    public long endTime_;
    public String name_ = "";
    public long startTime_;
    /**
     * Starts as emptyProtoList(); ensureItemsIsMutable swaps in a mutable copy whenever the list
     * reports that it is not mutable.
     */
    public ProtoList<Item> items_ = emptyProtoList();

    static {
        DEFAULT_INSTANCE = new ItemSet();
        ProtoMessage.registerDefaultInstance(ItemSet.class, DEFAULT_INSTANCE);
    }

    public static ItemSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends ProtoMessage.Builder<ItemSet, Builder>
            implements ItemSetOrBuilder {
        public Builder() {
            super(ItemSet.getDefaultInstance());
        }

        public final String getName() {
            return this.instance.getName();
        }

        public final long getStartTime() {
            return this.instance.getStartTime();
        }

        public final long getEndTime() {
            return this.instance.getEndTime();
        }

        /**
         * Wrapped as unmodifiable so callers cannot edit the builder's list directly and skip the
         * copy check done by the mutators.
         */
        public final List<Item> getItemsList() {
            return Collections.unmodifiableList(this.instance.getItemsList());
        }

        public final int getItemCount() {
            return this.instance.getItemCount();
        }

        public final Item getItem(int i) {
            return this.instance.getItem(i);
        }

        /**
         * Each mutator first checks isBuilt: if the instance was already built, it is copied and
         * the flag cleared, so the change goes to the copy. The matching static helper then does
         * the work.
         */
        public final Builder setName(String name) {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.setNameOf(this.instance, name);
            return this;
        }

        public final Builder setStartTime(long startTime) {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.setStartTimeOf(this.instance, startTime);
            return this;
        }

        public final Builder setEndTime(long endTime) {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.setEndTimeOf(this.instance, endTime);
            return this;
        }

        /**
         * Builds the given Item builder at call time and adds the result.
         */
        public final Builder addItem(Item.Builder builder) {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.addItemOf(this.instance, builder.build());
            return this;
        }

        public final Builder addItem(Item item) {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.addItemOf(this.instance, item);
            return this;
        }

        public final Builder addAllItems(Iterable<? extends Item> iterable) {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.addAllItemsOf(this.instance, iterable);
            return this;
        }

        public final Builder setItem(int i, Item.Builder builder) {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.setItemOf(this.instance, i, builder.build());
            return this;
        }

        public final Builder setItem(int i, Item item) {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.setItemOf(this.instance, i, item);
            return this;
        }

        public final Builder clearItems() {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.clearItemsOf(this.instance);
            return this;
        }

        public final Builder removeItem(int i) {
            if (this.isBuilt) {
                copyInstance();
                this.isBuilt = false;
            }
            ItemSet.removeItemOf(this.instance, i);
            return this;
        }

        /**
         * Used by dynamicMethod with a null argument; the argument is ignored.
         */
        public Builder(ProtoSwitchMap unused) {
            this();
        }
    }

    // Protobuf runtime hooks; the request is resolved through the shared switch map.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The runtime's method number is turned into a case through ProtoSwitchMap.ordinals,
        // indexed from method - 1. Case 1 gives a new message, 2 a new Builder, 3 the field
        // layout, 4 the default instance, 5 the parser, 6 the byte 1 and 7 null; any other case
        // throws UnsupportedOperationException.
        switch (ProtoSwitchMap.ordinals[method - 1]) {
            case 1:
                return new ItemSet();
            case 2:
                return new Builder(null);
            case 3:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Item.class, "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked lazy creation: PARSER is volatile and is re-read under the class
                // lock, so concurrent first calls create and publish one parser.
                Parser<ItemSet> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemSet.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static volatile Parser<ItemSet> PARSER;

    public final List<Item> getItemsList() {
        return this.items_;
    }

    public final void clearItems() {
        // Replaces the list rather than clearing it in place, so no mutability check is needed.
        this.items_ = emptyProtoList();
    }

    public final Item getItem(int i) {
        return this.items_.get(i);
    }

    public final int getItemCount() {
        return this.items_.size();
    }

    public final void setItem(int i, Item item) {
        // getClass() on a null item throws NullPointerException, rejecting nulls before the list
        // is touched.
        item.getClass();
        ensureItemsIsMutable();
        this.items_.set(i, item);
    }

    public final void removeItem(int i) {
        ensureItemsIsMutable();
        this.items_.remove(i);
    }

    /**
     * Must run before any add, set or remove, since items_ may hold a list that reports it is not
     * mutable.
     */
    public final void ensureItemsIsMutable() {
        ProtoList<Item> protoList = this.items_;
        if (!protoList.isMutable()) {
            this.items_ = ProtoMessage.mutableCopy(protoList);
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final void setName(String name) {
        // A null name throws NullPointerException through getClass(); a set name marks presence
        // bit 1.
        name.getClass();
        this.bitField0_ |= 1;
        this.name_ = name;
    }

    public final boolean hasStartTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public final long getStartTime() {
        return this.startTime_;
    }

    public final void setStartTime(long startTime) {
        this.bitField0_ |= 2;
        this.startTime_ = startTime;
    }

    public final boolean hasEndTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getEndTime() {
        return this.endTime_;
    }

    public final void setEndTime(long endTime) {
        this.bitField0_ |= 4;
        this.endTime_ = endTime;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 8) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    public final void addItem(Item item) {
        item.getClass();
        ensureItemsIsMutable();
        this.items_.add(item);
    }

    public final void addAllItems(Iterable<? extends Item> iterable) {
        ensureItemsIsMutable();
        // Ensures mutability first, then ProtoUtil.addAll appends the iterable's items to items_.
        ProtoUtil.addAll(iterable, this.items_);
    }

    /**
     * These static helpers only forward to the instance methods; the Builder calls them on its
     * current instance.
     */
    public static void setEndTimeOf(ItemSet message, long endTime) {
        message.setEndTime(endTime);
    }

    public static void setItemOf(ItemSet message, int i, Item item) {
        message.setItem(i, item);
    }

    public static void addItemOf(ItemSet message, Item item) {
        message.addItem(item);
    }

    public static void addAllItemsOf(ItemSet message, Iterable iterable) {
        message.addAllItems(iterable);
    }

    public static void clearItemsOf(ItemSet message) {
        message.clearItems();
    }

    public static void removeItemOf(ItemSet message, int i) {
        message.removeItem(i);
    }

    public static void setNameOf(ItemSet message, String name) {
        message.setName(name);
    }

    public static void setStartTimeOf(ItemSet message, long startTime) {
        message.setStartTime(startTime);
    }
}

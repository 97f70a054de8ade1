/*
 * Immutable timeline page state that is built through a Builder and written and read by a
 * versioned serializer. The constructor rejects a null primary key or primary user. The secondary
 * and tertiary keys, secondary user, config, items and mode may stay null. Serialization writes
 * the fields in a fixed order, and deserialization must read them back in that same order; the
 * current version is 1. Streams older than version 1 carry one extra value after the tertiary key,
 * and that value is skipped. The primary and secondary users are exposed through the holder
 * interface.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class TimelinePageState implements UserPairHolder {

    /**
     * Shared instance of the nested Serializer, which writes format version 1.
     */
    public static final Serializer2<TimelinePageState> SERIALIZER = new Serializer();

    public final BaseEntityMap primaryKey;

    public final TimelineCoverBehavior primaryUser;

    /**
     * Must be non-zero for the builder's isValidBase check to pass.
     */
    public final int pageSize;

    public final BaseEntityMap secondaryKey;

    public final TimelineCoverBehavior secondaryUser;

    public final BaseEntityMap tertiaryKey;

    public final int flags;

    public final List<TimelinePageItem> items;

    public final TimelinePageConfig config;

    public final ItemList6 mode;

    private TimelinePageState(Builder builder) {
        // Only the primary key and primary user are required here; every other field is copied as
        // given, nulls included.
        this.primaryKey = Preconditions2.checkNotNull(Builder.getPrimaryKey(builder));
        this.primaryUser = Preconditions2.checkNotNull(Builder.getPrimaryUser(builder));
        this.pageSize = Builder.getPageSize(builder);
        this.secondaryKey = Builder.getSecondaryKey(builder);
        this.secondaryUser = Builder.getSecondaryUser(builder);
        this.mode = Builder.getMode(builder);
        this.config = Builder.getConfig(builder);
        this.tertiaryKey = Builder.getTertiaryKey(builder);
        this.items = Builder.getItems(builder);
        this.flags = Builder.getFlags(builder);
    }

    @Override
    public TimelineCoverBehavior getPrimaryUser() {
        return this.primaryUser;
    }

    @Override
    public TimelineCoverBehavior getSecondaryUser() {
        return this.secondaryUser;
    }

    static final class Serializer extends unnamed.Serializer<TimelinePageState, Builder> {
        Serializer() {
            // 1 is the version this serializer writes. deserializeToBuilder receives the stream's
            // own version, and anything below 1 triggers the extra-field skip.
            super(1);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            Serializer2<BaseEntityMap<RangedEntity>> keySerializer = BaseEntityMap.SERIALIZER;
            // Reads must follow the exact write order of serializeValue: primary key, primary
            // user, page size, secondary key, secondary user, tertiary key, then config, items,
            // flags and mode. Swapping any two reads would misread the data.
            Builder builder2 = builder.setPrimaryKey(input.readNotNull(keySerializer));
            Serializer2<TimelineCoverBehavior> userSerializer = TimelineCoverBehavior.SERIALIZER;
            // readNotNull is used only for the primary key and primary user, matching the
            // constructor's null checks; every other object field uses readNullable.
            builder2.setPrimaryUser(input.readNotNull(userSerializer)).setPageSize(input.readInt()).setSecondaryKey(input.readNullable(keySerializer)).setSecondaryUser(input.readNullable(userSerializer)).setTertiaryKey(input.readNullable(keySerializer));
            // The skip sits between the tertiary key and config, so the reads after it line up
            // with version 1 data.
            if (version < 1) {
                // Versions before 1 carried an extra field that is skipped
                ByteSerializer.skip(input);
            }
            Serializer2<TimelinePageConfig> configSerializer = TimelinePageConfig.SERIALIZER;
            // builder and builder2 are the same object because every setter returns this, so the
            // chained calls above and these calls all fill one builder.
            builder.setConfig(input.readNullable(configSerializer));
            Serializer2<List<TimelinePageItem>> listSerializer = CollectionSerializers.listSerializer(TimelinePageItem.SERIALIZER);
            builder.setItems(input.readNullable(listSerializer));
            builder.setFlags(input.readInt());
            Serializer2<ItemList6> itemListSerializer = ItemList6.CODER;
            builder.setMode(input.readNullable(itemListSerializer));
        }

        @Override
        protected void serializeValue(Output output, TimelinePageState instance) throws IOException {

            // The field order here defines the stream format. Any change needs a matching change
            // in deserializeToBuilder and a new version number so that older data can still be
            // read.
            BaseEntityMap primaryKey = instance.primaryKey;
            Serializer2<BaseEntityMap<RangedEntity>> keySerializer = BaseEntityMap.SERIALIZER;
            Output output2 = output.writeObject(primaryKey, keySerializer);
            TimelineCoverBehavior primaryUser = instance.primaryUser;
            Serializer2<TimelineCoverBehavior> userSerializer = TimelineCoverBehavior.SERIALIZER;
            output2.writeObject(primaryUser, userSerializer).writeInt(instance.pageSize);
            output.writeObject(instance.secondaryKey, keySerializer);
            output.writeObject(instance.secondaryUser, userSerializer);
            output.writeObject(instance.tertiaryKey, keySerializer);
            Serializer2<TimelinePageConfig> configSerializer = TimelinePageConfig.SERIALIZER;
            output.writeObject(instance.config, configSerializer);
            Serializer2<List<TimelinePageItem>> listSerializer = CollectionSerializers.listSerializer(TimelinePageItem.SERIALIZER);
            output.writeObject(instance.items, listSerializer);
            output.writeInt(instance.flags);
            Serializer2<ItemList6> itemListSerializer = ItemList6.CODER;
            output.writeObject(instance.mode, itemListSerializer);

        }
    }

    /**
     * Mutable builder whose setters all return this for chaining; TimelinePageState reads the
     * private fields through the static getters below.
     */
    public static final class Builder extends unnamed.Builder<TimelinePageState> {

        private BaseEntityMap primaryKey;
        private TimelineCoverBehavior primaryUser;
        private int pageSize;
        private BaseEntityMap secondaryKey;
        private TimelineCoverBehavior secondaryUser;
        private BaseEntityMap tertiaryKey;
        private int flags;
        private List<TimelinePageItem> items;
        private TimelinePageConfig config;
        private ItemList6 mode;

        public Builder setConfig(TimelinePageConfig config) {
            this.config = config;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setItems(List<TimelinePageItem> items) {
            this.items = items;
            return this;
        }

        public Builder setPrimaryUser(TimelineCoverBehavior primaryUser) {
            this.primaryUser = primaryUser;
            return this;
        }

        public Builder setPrimaryKey(BaseEntityMap primaryKey) {
            this.primaryKey = primaryKey;
            return this;
        }

        public Builder setSecondaryUser(TimelineCoverBehavior secondaryUser) {
            this.secondaryUser = secondaryUser;
            return this;
        }

        public Builder setSecondaryKey(BaseEntityMap secondaryKey) {
            this.secondaryKey = secondaryKey;
            return this;
        }

        @Override
        public boolean isValidBase() {
            // Requires a primary key, a non-zero page size and a primary user. For example, a
            // builder with only the key and user set still fails, because pageSize defaults to 0.
            return this.primaryKey != null && pageSize != 0 && this.primaryUser != null;
        }

        @Override
        protected TimelinePageState createInstance() {
            // The new state takes the builder's current field values, so later setter calls do not
            // change it; the items list is the same reference, not a copy.
            return new TimelinePageState(this);
        }

        public Builder setTertiaryKey(BaseEntityMap tertiaryKey) {
            this.tertiaryKey = tertiaryKey;
            return this;
        }

        public Builder setMode(ItemList6 mode) {
            this.mode = mode;
            return this;
        }

        /**
         * These static accessors let the outer class read the builder's private fields while it is
         * being constructed.
         */
        static BaseEntityMap getPrimaryKey(Builder builder) {
            return builder.primaryKey;
        }

        static TimelineCoverBehavior getPrimaryUser(Builder builder) {
            return builder.primaryUser;
        }

        static BaseEntityMap getSecondaryKey(Builder builder) {
            return builder.secondaryKey;
        }

        static TimelineCoverBehavior getSecondaryUser(Builder builder) {
            return builder.secondaryUser;
        }

        static BaseEntityMap getTertiaryKey(Builder builder) {
            return builder.tertiaryKey;
        }

        static int getFlags(Builder builder) {
            return builder.flags;
        }

        static List getItems(Builder builder) {
            return builder.items;
        }

        static TimelinePageConfig getConfig(Builder builder) {
            return builder.config;
        }

        static ItemList6 getMode(Builder builder) {
            return builder.mode;
        }

        static int getPageSize(Builder builder) {
            return builder.pageSize;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }
    }


}

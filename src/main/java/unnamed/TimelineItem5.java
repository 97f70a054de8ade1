/*
 * Immutable timeline item created from its Builder and persisted by a nested Serializer.
 * writeFields emits the base fields and then this class's fields in a fixed order. readFields
 * reads them back in the same order into a Builder, which then constructs the item. Owner and
 * label are required: the constructor rejects null for both, and the reader uses not-null reads
 * for them. The other object fields are read with plain reads and may be absent.
 */
package unnamed;

import java.io.IOException;

public class TimelineItem5 extends BaseBuilderObject {
    public static final Serializer2<TimelineItem5> SERIALIZER = new TimelineItem5.Serializer();
    public final String caption;
    public final int limit;
    public final Badge badge;
    public final boolean enabled;
    public final BaseEntityMap target;
    public final SizeInfo sizeInfo;
    public final BaseEntityMap owner;
    public final String label;
    public final TimelineCoverBehavior primaryCover;
    public final TimelineCoverBehavior secondaryCover;

    private static final class Serializer extends BaseBuilderObject.Serializer<TimelineItem5, TimelineItem5.Builder> {
        protected Serializer() {
            // Passes 0 to the base serializer; readFields receives a version argument but reads
            // the same fields whatever its value.
            super(0);
        }

        @Override
        protected void writeFields(Output output, TimelineItem5 item) throws IOException {
            // Base fields are written first because the base reader consumes them before this
            // class reads its own fields.
            super.writeFields(output, item);
            Serializer2 serializer = BaseEntityMap.SERIALIZER;
            // Write order is owner, label, target, caption, badge, enabled, limit, then the
            // primary cover, the secondary cover and size info; readFields must follow exactly
            // this order, or every later field is misread.
            Output output2 = output.writeObject(item.owner, serializer).writeString(item.label).writeObject(item.target, serializer).writeString(item.caption).writeObject(item.badge, Badge.SERIALIZER).writeBoolean(item.enabled).writeInt(item.limit);
            Serializer2 coverSerializer = TimelineCoverBehavior.SERIALIZER;
            output2.writeObject(item.primaryCover, coverSerializer).writeObject(item.secondaryCover, coverSerializer).writeObject(item.sizeInfo, SizeInfo.SERIALIZER);
        }

        @Override
        protected void readFields(Input input, TimelineItem5.Builder builder, int version) throws IOException, ClassNotFoundException {
            // Mirrors writeFields: the base fields are read first, then this class's fields in the
            // same sequence.
            super.readFields(input, builder, version);
            Serializer2<BaseEntityMap<RangedEntity>> serializer = BaseEntityMap.SERIALIZER;
            // Owner and label use not-null reads to match the constructor's requirement, while
            // target, caption and badge use plain reads.
            TimelineItem5.Builder builder2 = builder.setOwner(input.readNotNullObject(serializer)).setLabel(input.readNotNullString()).setTarget(input.readObject(serializer)).setCaption(input.readString()).setBadge(input.readObject(Badge.SERIALIZER)).setEnabled(input.readBoolean()).setLimit(input.readInt());
            Serializer2<TimelineCoverBehavior> coverSerializer = TimelineCoverBehavior.SERIALIZER;
            // Both covers share one serializer; size info is read last, matching its position in
            // writeFields.
            builder2.setPrimaryCover(input.readObject(coverSerializer)).setSecondaryCover(input.readObject(coverSerializer)).setSizeInfo(input.readObject(SizeInfo.SERIALIZER));
        }

        @Override
        protected TimelineItem5.Builder newBuilder() {
            return new TimelineItem5.Builder();
        }
    }

    public TimelineItem5(TimelineItem5.Builder builder) {
        super(builder);
        // Owner and label are checked here, so building fails if either setter was skipped or
        // given null.
        this.owner = Preconditions2.checkNotNull(builder.owner);
        this.label = Preconditions2.checkNotNull(builder.label);
        this.target = builder.target;
        this.caption = builder.caption;
        // Enabled and limit default to false and 0 when their setters are never called, because
        // the builder holds them as primitives.
        this.enabled = builder.enabled;
        this.badge = builder.badge;
        // Size info, target, caption, badge and both covers are copied as given and may be null.
        this.sizeInfo = builder.sizeInfo;
        this.limit = builder.limit;
        this.primaryCover = builder.primaryCover;
        this.secondaryCover = builder.secondaryCover;
    }

    public static final class Builder extends BaseBuilderObject.Builder<TimelineItem5, TimelineItem5.Builder> {
        private String caption;
        private int limit;
        private Badge badge;
        private boolean enabled;
        private TimelineCoverBehavior secondaryCover;
        private TimelineCoverBehavior primaryCover;
        private BaseEntityMap owner;
        private String label;
        private BaseEntityMap target;
        private SizeInfo sizeInfo;

        @Override
        protected TimelineItem5 build() {
            return new TimelineItem5(this);
        }

        /**
         * Builds a SizeInfo from the given id and replaces any size info set earlier; whichever of
         * setSizeFromId and setSizeInfo is called last wins.
         */
        public TimelineItem5.Builder setSizeFromId(int i) {
            this.sizeInfo = new SizeInfo.Builder(i).build();
            return this;
        }

        /**
         * Accepts null, which the constructor copies through unchanged.
         */
        public TimelineItem5.Builder setSizeInfo(SizeInfo sizeInfo) {
            this.sizeInfo = sizeInfo;
            return this;
        }

        public TimelineItem5.Builder setLimit(int i) {
            this.limit = i;
            return this;
        }

        public TimelineItem5.Builder setEnabled(boolean z) {
            this.enabled = z;
            return this;
        }

        public TimelineItem5.Builder setPrimaryCover(TimelineCoverBehavior cover) {
            this.primaryCover = cover;
            return this;
        }

        /**
         * Label must also be set to a non-null value before build.
         */
        public TimelineItem5.Builder setLabel(String str) {
            this.label = str;
            return this;
        }

        /**
         * Owner must be set to a non-null value before build, or the constructor's check fails.
         */
        public TimelineItem5.Builder setOwner(BaseEntityMap baseEntityMap) {
            this.owner = baseEntityMap;
            return this;
        }

        public TimelineItem5.Builder setSecondaryCover(TimelineCoverBehavior cover) {
            this.secondaryCover = cover;
            return this;
        }

        public TimelineItem5.Builder setCaption(String str) {
            this.caption = str;
            return this;
        }

        public TimelineItem5.Builder setTarget(BaseEntityMap baseEntityMap) {
            this.target = baseEntityMap;
            return this;
        }

        public TimelineItem5.Builder setBadge(Badge badge) {
            this.badge = badge;
            return this;
        }
    }
}

/*
 * Value holding text with an entity map, inherited from BaseEntityMap, plus a start and end index.
 * Instances come either from the public constructor or from BoundedRangeBuilder, whose
 * createInstance calls the private constructor. The nested serializer writes text, entities, start
 * and end in that order and reads them back in the same order into a builder. equals and hashCode
 * add both indices to the parent's comparison.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.util.Map;

/**
 * Entity map with an added {@link #startIndex} and {@link #endIndex}.
 *
 */
public class BoundedRange extends BaseEntityMap<RangedEntity> {

    /**
     * An instance with empty text and zero indices.
     * <p>
     * Use the static convenience method {@link #withDefaults(BoundedRange)}
     * to provide a non-null BoundedRange.
     */
    public static final BoundedRange EMPTY = new BoundedRangeBuilder().setText("").build();

    /**
     * Shared serializer for this type; its field order is the wire format, so readFields and
     * writeFields must change together.
     */
    public static final Serializer<BoundedRange, BoundedRangeBuilder> SERIALIZER = new BoundedRangeSerializer();

    /**
     * The start index of the range.
     */
    public final int startIndex;

    /**
     * The end index of the range.
     */
    public final int endIndex;

    /**
     * Copies the builder's indices through the static getters. An index whose setter was never
     * called is 0, because the builder fields are plain ints.
     */
    private BoundedRange(final BoundedRangeBuilder builder) {
        super(builder);

        startIndex = BoundedRangeBuilder.getStartIndex(builder);
        endIndex = BoundedRangeBuilder.getEndIndex(builder);
    }

    public BoundedRange(String text, Map<RangedEntity, Range2> entities, int startIndex, int endIndex) {
        super(text, entities);

        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * A convenience method to return an {@link BoundedRange} instance which may not be null.
     *
     * @param range
     * @return The instance that is given or an EMPTY instance if null is given.
     */
    public static BoundedRange withDefaults(final BoundedRange range) {
        // A null argument becomes the shared EMPTY instance (empty text, both indices 0). Any
        // non-null range is returned as is.
        return Preconditions2.defaultIfNull(range, EMPTY);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a plain BoundedRange, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final BoundedRange other = (BoundedRange) o;

        // Call the superclass equals() method.
        return super.equals(o)
                && ObjectUtils.areEqual(startIndex, other.startIndex)
                && ObjectUtils.areEqual(endIndex, other.endIndex);
    }

    @Override
    public int hashCode() {
        // Mixes both indices with the parent's hash, so ranges that are equal under equals also
        // hash alike.
        return ObjectUtils.hash(startIndex, endIndex, super.hashCode());
    }

    private static final class BoundedRangeSerializer extends Serializer<BoundedRange, BoundedRangeBuilder> {

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Serializer2<ImmutableMap<RangedEntity, Range2>> createValueType() {
            // Map serializer that uses the entity registry for RangedEntity keys and the range
            // serializer for Range2 values. A new one is built on every read and write. The raw
            // cast lets the registry be passed where a typed serializer is required.
            return CollectionSerializers.immutableMapSerializer((Serializer2) SpanEntity.REGISTRY, DisplayTypeSerializer.RANGE);
        }

        @Override
        protected BoundedRangeBuilder createBuilder() {
            return new BoundedRangeBuilder();
        }

        @SuppressLint("VisibleForTests")
        @Override
        protected void readFields(final Input input, final BoundedRangeBuilder object, final int version) throws IOException, ClassNotFoundException {
            // Reads the fields in the exact order writeFields writes them: text, entity map, start
            // index, end index. Changing only one side would misalign the stream. The version
            // argument is not consulted.
            object.setText(input.readString())
                    .setEntities(input.readObject(createValueType()))
                    .setStartIndex(input.readInt())
                    .setEndIndex(input.readInt());
        }

        @SuppressLint("VisibleForTests")
        @Override
        protected void writeFields(final Output output, final BoundedRange object) throws IOException {
            output.writeString(object.getText())
                    .writeObject(object.getEntities(), createValueType())
                    .writeInt(object.startIndex)
                    .writeInt(object.endIndex);
        }
    }

    public static final class BoundedRangeBuilder extends BaseEntityMap.BaseBuilder<RangedEntity, BoundedRange, BoundedRangeBuilder> {

        /**
         * Both indices stay 0 unless their setters are called before build.
         */
        private int startIndexValue;
        private int endIndexValue;

        public BoundedRangeBuilder setEndIndex(final int endIndex) {
            this.endIndexValue = endIndex;
            return this;
        }

        public BoundedRangeBuilder setStartIndex(final int startIndex) {
            this.startIndexValue = startIndex;
            return this;
        }

        @Override
        protected BoundedRange createInstance() {
            return new BoundedRange(this);
        }

        static int getEndIndex(final BoundedRangeBuilder builder) {
            return builder.endIndexValue;
        }

        static int getStartIndex(final BoundedRangeBuilder builder) {
            return builder.startIndexValue;
        }
    }
}

/*
 * Immutable value holding one int, compared and hashed by that int. Its serializer writes that int
 * alone. Reading creates a Builder, sets its value from the input and builds a new instance from
 * it.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class PositionIndex {

    /**
     * Shared serializer; an instance round-trips as a single int, and the revision passed on read
     * is not used.
     */
    public static final Serializer2<PositionIndex> serializer = new PositionSerializer();

    public final int value;

    public PositionIndex(int value) {
        this.value = value;
    }

    /**
     * Only Builder.createInstance calls this. A builder whose setValue was never called yields 0.
     */
    private PositionIndex(Builder b) {
        this.value = Builder.getValue(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PositionIndex that = (PositionIndex) o;
        return value == that.value;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the int in an array, so the result is 31 + value rather than value,
        // e.g. 5 hashes to 36.
        return Objects.hash(value);
    }

    public static final class Builder extends unnamed.Builder<PositionIndex> {

        private int value;
        public Builder setValue(int value) {
            this.value = value;
            return this;
        }

        @Override
        protected PositionIndex createInstance() {
            return new PositionIndex(this);
        }

        static int getValue(Builder b) {
            return b.value;
        }
    }

    private static final class PositionSerializer extends Serializer<PositionIndex, Builder> {

        @Override
        protected Builder createBuilder() {
            return new PositionIndex.Builder();
        }

        @Override
        protected void deserializeToBuilder(Input in, Builder builder, int revision) throws IOException {
            builder.setValue(in.readInt());
        }

        @Override
        protected void serializeValue(Output out, PositionIndex position) throws IOException {
            out.writeInt(position.value);
        }
    }
}

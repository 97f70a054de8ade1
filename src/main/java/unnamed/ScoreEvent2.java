/*
 * Immutable pairing of a score event with a summary display type, built through Builder and
 * written or read by SERIALIZER. The builder starts with the Invalid display type, and isValidBase
 * reports an error and returns false unless the event is set and the type is not Invalid. The
 * constructor also requires both fields to be non-null. Equality and hashing use both fields.
 */
package unnamed;

import java.io.IOException;

public class ScoreEvent2 {
    public static final ScoreEventSerializer SERIALIZER = new ScoreEventSerializer();

    public final ScoreEvent scoreEvent;

    public final SummaryDisplayType displayType;

    public ScoreEvent2(Builder builder) {
        this.scoreEvent = Preconditions2.checkNotNull(Builder.getScoreEvent(builder));
        this.displayType = Preconditions2.checkNotNull(Builder.getDisplayType(builder));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ScoreEvent2 other = (ScoreEvent2)ObjectUtils.cast(object);
            // Equal only when both the score event and the display type compare equal.
            return !ObjectUtils.areEqual(this.scoreEvent, other.scoreEvent) || !ObjectUtils.areEqual(this.displayType, other.displayType) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashOf(this.scoreEvent, this.displayType);
    }

    static final class ScoreEventSerializer extends Serializer<ScoreEvent2, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(ObjectInput2 input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // Reads the fields in the same order serializeObject writes them, the event first and
            // then the display type's int value; the version argument is not used.
            builder.setScoreEvent(input.readNotNullObject(ScoreEvent.SERIALIZER)).setDisplayType(SummaryDisplayType.fromValue(input.readInt()));
        }

        @Override
        protected void serializeObject(ObjectOutput2 out, ScoreEvent2 value) throws IOException {
            out.writeObject(value.scoreEvent, ScoreEvent.SERIALIZER);
            // Stores the enum's value field rather than its ordinal, so fromValue can map it back.
            out.writeInt(value.displayType.value);
        }
    }

    public static final class Builder extends ObjectBuilder<ScoreEvent2> {
        private ScoreEvent scoreEvent;
        private SummaryDisplayType displayType;

        public Builder() {
            // Invalid marks an unset type, so a builder that never gets setDisplayType fails
            // isValidBase.
            this.displayType = SummaryDisplayType.Invalid;
        }

        @Override
        public boolean isValidBase() {
            boolean valid = this.scoreEvent != null && this.displayType != SummaryDisplayType.Invalid && super.isValidBase();
            if (!valid) {
                // Reports the invalid state without throwing; the caller learns of it only from
                // the false result.
                ErrorReporter.report(new IllegalStateException("Possible contribution to invalid Tile: mScoreEvent" + this.scoreEvent + "\nmScoreEVentSummaryDisplayType" + this.displayType));
            }
            return valid;
        }

        @Override
        public ScoreEvent2 createInstance() {
            return new ScoreEvent2(this);
        }

        static ScoreEvent getScoreEvent(Builder b) {
            return b.scoreEvent;
        }

        public Builder setScoreEvent(ScoreEvent scoreEvent) {
            this.scoreEvent = scoreEvent;
            return this;
        }

        public Builder setDisplayType(SummaryDisplayType displayType) {
            this.displayType = displayType;
            return this;
        }

        static SummaryDisplayType getDisplayType(Builder b) {
            return b.displayType;
        }
    }
}

/*
 * Value holding a duration and options. It is built through Builder, copied back with toBuilder
 * and persisted by Serializer. Equality and hashing use only duration, so two snapshots that
 * differ only in options are equal. Serializer writes and reads only duration, which leaves
 * options null after a round trip.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class TimedSnapshot implements SubtypeRegistry {
    public final long duration;
    public final TwitterList options;

    public TimedSnapshot(Builder builder) {
        duration = builder.duration;
        options = builder.options;
    }

    public Builder toBuilder() {
        return new Builder()
                .setDuration(duration)
                .setOptions(options);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || (getClass() != that.getClass())) {
            return false;
        }
        TimedSnapshot other = (TimedSnapshot) that;
        // options is left out of the comparison, consistent with hashCode using duration alone.
        return (this.duration == other.duration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(duration);
    }

    public static final class Builder extends unnamed.Builder<TimedSnapshot> {
        private long duration;
        private TwitterList options;

        @Override
        public boolean isValidBase() {
            // A builder is valid only with a positive duration, so its default of 0 fails until
            // setDuration is called.
            return duration > 0;
        }

        @Override
        public TimedSnapshot createInstance() {
            return new TimedSnapshot(this);
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setOptions(TwitterList options) {
            this.options = options;
            return this;
        }
    }

    static final class Serializer extends unnamed.Serializer<TimedSnapshot, Builder> {
        @Override
        protected Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected void readInto(Input input, Builder builder, int version) throws IOException {
            // The version argument is ignored, and only the duration is read back.
            builder.setDuration(input.readLong());
        }

        @Override
        protected void write(Output output, TimedSnapshot poll) throws IOException {
            output.writeLong(poll.duration);
        }
    }
}

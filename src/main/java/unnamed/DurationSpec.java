/*
 * Holds a single duration set through its Builder, which counts as valid only when that duration
 * is above zero.
 */
package unnamed;

public class DurationSpec implements Spec {
    public final long duration;

    public DurationSpec(Builder builder) {
        this.duration = builder.duration;
    }

    public static final class Builder extends unnamed.Builder<DurationSpec> {
        private long duration;

        @Override
        public boolean isValidBase() {
            // The unset default of zero fails this check, as does any negative value.
            return this.duration > 0;
        }

        @Override
        public DurationSpec createInstance() {
            return new DurationSpec(this);
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }
    }
}

/*
 * Holds one long value, copied from a ValueHolderBuilder when the instance is constructed.
 */
package unnamed;

public class ValueHolder3 implements LongValueModel {
    public final long value;

    public ValueHolder3(ValueHolderBuilder builder) {
        this.value = ValueHolderBuilder.getValue(builder);
    }

    public static final class ValueHolderBuilder extends Builder<ValueHolder3> {
        private long value;

        static long getValue(ValueHolderBuilder builder) {
            return builder.value;
        }

        @Override
        public boolean isValidBase() {
            // A builder is valid only for a positive value, so the default 0 or any negative value
            // fails this check.
            return this.value > 0L;
        }

        @Override
        public ValueHolder3 createInstance() {
            return new ValueHolder3(this);
        }

        public ValueHolderBuilder setValue(long value) {
            this.value = value;
            return this;
        }
    }
}

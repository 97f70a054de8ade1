/*
 * Defines a timeline item that carries a MapsResult value. OptionalValueItemBuilder takes the item
 * id and the value, and createInstance passes the builder itself to the constructor, which reads
 * the value back and null-checks it.
 */
package unnamed;

public class OptionalValueItem extends TimelineItem6 {

    public final MapsResult value;

    protected OptionalValueItem(OptionalValueItemBuilder builder) {
        super(builder);

        this.value = Preconditions2.checkNotNull(OptionalValueItemBuilder.getValue(builder));
    }

    public static final class OptionalValueItemBuilder extends Builder<OptionalValueItem, OptionalValueItemBuilder> {

        private MapsResult value;

        public OptionalValueItemBuilder(long id) {
            super(id);
        }

        static MapsResult getValue(OptionalValueItemBuilder builder) {
            return builder.value;
        }

        public OptionalValueItemBuilder setValue(MapsResult value) {
            this.value = value;
            return this;
        }

        @Override
        public boolean isValid() {
            // A builder with no value set reports invalid, matching the constructor's null check
            // on the same value.
            return value != null;
        }

        @Override
        protected OptionalValueItem createInstance() {
            return new OptionalValueItem(this);
        }
    }
}

/*
 * Immutable model holding one boolean, with a builder and a serializer. The Serializer creates an
 * empty BooleanObjectBuilder and fills it from one boolean read from Input. The builder's build
 * passes itself to the constructor, which copies the value out through enabledOf. serialize writes
 * the same single boolean, so reading and writing must stay in step. Equality and hash use only
 * enabled, and equality requires the exact same class.
 */
package unnamed;

import java.io.IOException;

public class BooleanFieldObject extends SerializableModel {

    public final boolean enabled;

    public BooleanFieldObject(BooleanObjectBuilder builder) {
        this.enabled = BooleanObjectBuilder.enabledOf(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            BooleanFieldObject other = (BooleanFieldObject) obj;
            return ObjectUtils.areEqual(this.enabled, other.enabled);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.enabled);
    }

    public static final class BooleanObjectBuilder extends SerializableModel.Builder<BooleanFieldObject, BooleanObjectBuilder> {

        /**
         * Defaults to false when setEnabled is never called.
         */
        private boolean enabled;

        @Override
        protected BooleanFieldObject build() {
            return new BooleanFieldObject(this);
        }

        public BooleanObjectBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }


        static boolean enabledOf(BooleanObjectBuilder builder) {
            return builder.enabled;
        }

    }

    public static final class Serializer extends SerializableModel.ModelSerializer<BooleanFieldObject, BooleanObjectBuilder> {

        @Override
        protected BooleanObjectBuilder createBuilder() {
            return new BooleanObjectBuilder();
        }

        @Override
        protected void deserializeInto(Input input, BooleanObjectBuilder builder, int i) throws IOException {
            builder.setEnabled(input.readBoolean());
        }

        @Override
        protected void serialize(Output output, BooleanFieldObject object) throws IOException {
            output.writeBoolean(object.enabled);
        }

    }
}

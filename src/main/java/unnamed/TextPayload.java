/*
 * Wraps a single non-null string that is built through Builder and written or read by SERIALIZER
 * as one string field.
 */
package unnamed;

import java.io.IOException;

public class TextPayload {
    public static final Serializer2<TextPayload> SERIALIZER = new TextPayloadSerializer();
    public final String value;

    private TextPayload(Builder builder) {
        // A null value is rejected here, in addition to the builder's own validity check.
        this.value = Preconditions.checkNotNull(Builder.getValue(builder));
    }

    private static final class TextPayloadSerializer extends SerializerBase<TextPayload, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readValue(ObjectInput2 input2, Builder builder, int i) throws IOException {
            // The version argument is ignored, and the one string read becomes the value.
            builder.setValue(input2.readString());
        }

        @Override
        protected void writeValue(ObjectOutput2 output2, TextPayload textPayload) throws IOException {
            output2.writeString(textPayload.value);
        }
    }

    public static final class Builder extends ObjectBuilder<TextPayload> {
        private String value;

        @Override
        public boolean isValidBase() {
            // The builder is valid only when the base checks pass and a value has been set.
            return super.isValidBase() && this.value != null;
        }

        @Override
        protected TextPayload createInstance() {
            return new TextPayload(this);
        }

        public Builder setValue(String str) {
            this.value = str;
            return this;
        }

        static String getValue(Builder builder) {
            return builder.value;
        }
    }
}

/*
 * Record with no fields. It writes nothing, and its serializer and builder read it back as a new
 * empty instance.
 */
package unnamed;

import java.io.IOException;

public class EmptyRecord extends JsonObjectWriter {
    public static final Serializer2<EmptyRecord> SERIALIZER = new Serializer();

    protected static final class Serializer extends unnamed.Serializer<EmptyRecord, Builder> {
        public Serializer() {
            // The base serializer gets 1, yet readInto still drops two leftover values when the
            // version it reads is 0.
            super(1);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readInto(Input input, Builder builder, int i) throws IOException {
            // version 0 holds two values that are read and dropped
            if (i == 0) {
                input.readValue();
                input.readValue();
            }
        }

        @Override
        protected void write(Output output, EmptyRecord record) {
        }
    }

    public static final class Builder extends unnamed.Builder<EmptyRecord> {
        @Override
        protected EmptyRecord build() {
            return new EmptyRecord();
        }
    }

    @Override
    protected void writeBody(JsonStreamWriter generator) throws IOException {
    }
}

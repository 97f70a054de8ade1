/*
 * Immutable name plus two BoundedRange values. The nested serializer writes them to a stream and
 * reads them back, and the public SERIALIZER field exposes it.
 */
package unnamed;

import java.io.IOException;

public class LabeledPair {

    private static final class PairSerializer extends ObjectSerializer2<LabeledPair> {

        @Override
        protected LabeledPair deserialize(Input input, int revision)
                throws IOException, ClassNotFoundException {
            // Reads the fields in the same order serialize writes them: name, first, then second,
            // which is read as possibly null.
            return new LabeledPair(
                    input.readString(),
                    input.readObject(BoundedRange.SERIALIZER),
                    input.readNullableObject(BoundedRange.SERIALIZER));
        }

        @Override
        protected void serialize(Output output, LabeledPair object) throws IOException {
            // This write order must match the read order in deserialize, or the values land in the
            // wrong fields.
            output.writeString(object.name)
                    .writeObject(object.first, BoundedRange.SERIALIZER)
                    .writeObject(object.second, BoundedRange.SERIALIZER);
        }
    }

    public static final Serializer2<LabeledPair> SERIALIZER = new PairSerializer();

    public final String name;
    public final BoundedRange first;
    public final BoundedRange second;

    public LabeledPair(
            String name,
            BoundedRange first,
            BoundedRange second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }
}

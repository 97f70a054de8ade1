/*
 * Wraps one int count and exposes a shared serializer that writes it as a single int and reads it
 * back into a new holder.
 */
package unnamed;

import java.io.IOException;

public class CountHolder {
    public static final Serializer<CountHolder> SERIALIZER = new CountSerializer();
    public final int count;

    public CountHolder(int count) {
        this.count = count;
    }

    private static final class CountSerializer extends ObjectSerializer<CountHolder> {
        @Override
        protected CountHolder deserialize(ObjectInput2 input, int version) throws IOException {
            // The version argument is ignored; every version reads exactly one int.
            return new CountHolder(input.readInt());
        }

        @Override
        protected void serialize(ObjectOutput2 output, CountHolder value) throws IOException {
            output.writeInt(value.count);
        }
    }
}

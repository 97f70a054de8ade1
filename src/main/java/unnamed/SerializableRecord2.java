/*
 * Value holding a Size3 target and two strings, serialized in the order target, label, detail.
 */
package unnamed;

import java.io.IOException;

public class SerializableRecord2 {
    public static final Serializer2<SerializableRecord2> SERIALIZER = new Serializer();
    public final String detail;
    public final String label;
    public final Size3 target;

    private static class Serializer extends ObjectSerializer2<SerializableRecord2> {
        @Override
        protected SerializableRecord2 read(Input input, int i) throws IOException, ClassNotFoundException {
            // The target is read with readNotNullObject, unlike the two strings; the reads must
            // keep the order that write uses.
            Size3 target = input.readNotNullObject(DisplayTypeSerializer.SIZE);
            String label = input.readString();
            String detail = input.readString();
            return new SerializableRecord2(target, label, detail);
        }

        @Override
        protected void write(Output output, SerializableRecord2 record) throws IOException {
            // The order here must match read: target first, then label, then detail.
            output.writeObject(record.target, DisplayTypeSerializer.SIZE);
            output.writeString(record.label);
            output.writeString(record.detail);
        }
    }

    public SerializableRecord2(Size3 target, String label, String detail) {
        this.target = target;
        this.label = label;
        this.detail = detail;
    }
}

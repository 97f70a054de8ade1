/*
 * Value type for a named, indexed item with a timestamp and an optional payload. It has value
 * equality, and its serializer writes and reads the fields in one fixed order.
 */
package unnamed;

import java.io.IOException;

public class TransferableItem
{
    public static final ObjectSerializer2<TransferableItem> SERIALIZER;
    public final int index;
    @NonNullField
    public final String name;
    public final ItemPayload payload;
    @NonNullField
    public final long timestamp;
    
    static {
        SERIALIZER = new Serializer();
    }
    
    public TransferableItem(final String name, final int index, final long timestamp, final ItemPayload payload) {
        this.name = name;
        this.index = index;
        this.payload = payload;
        this.timestamp = timestamp;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final TransferableItem transferableItem = (TransferableItem)o;
        // name is compared directly, so it must be non-null; the deserializer enforces this, while
        // the payload comparison tolerates null.
        return this.index == transferableItem.index && this.timestamp == transferableItem.timestamp && this.name.equals(transferableItem.name) && ObjectUtils.areEqual(this.payload, transferableItem.payload);
    }
    
    @Override
    public int hashCode() {
        return ObjectUtils.hashOf(this.index, this.name, this.timestamp, this.payload);
    }
    
    public static class Serializer extends ObjectSerializer2<TransferableItem>
    {
        @Override
        protected TransferableItem deserialize(final Input input, final int n) throws IOException, ClassNotFoundException {
            // The read order must match serialize: name, index, payload, then timestamp. Changing
            // either side alone would misread the stream.
            final String name = input.readString();
            final int k = input.readInt();
            final ItemPayload payload = input.readObject(ItemPayload.SERIALIZER);
            final long l = input.readLong();
            return new TransferableItem(Preconditions2.checkNotNull(name), k, l, payload);
        }
        
        @Override
        protected void serialize(final Output output, final TransferableItem transferableItem) throws IOException {
            // Each write returns the output, so the four fields are chained in the order that
            // deserialize reads them.
            output.writeString(transferableItem.name).writeInt(transferableItem.index).writeObject(transferableItem.payload, ItemPayload.SERIALIZER).writeLong(transferableItem.timestamp);
        }
    }
}

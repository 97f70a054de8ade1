/*
 * Locator for an item made of an id, an offset and a position hint, plus an ItemSerializer that
 * can be attached after construction. Equality and hashing use only the three numbers, so ids that
 * differ only in serializer are equal. NONE has id Long.MIN_VALUE and fails isValid, as any
 * negative id does.
 */
package unnamed;

import java.io.IOException;

public class ItemId {
    public static final ItemId NONE = new ItemId(Long.MIN_VALUE, 0);
    public static final Serializer<ItemId> SERIALIZER = new ItemIdSerializer();
    public final long itemId;
    public final int offset;
    public final int positionHint;
    private ItemSerializer serializer;

    private static class ItemIdSerializer extends ObjectSerializer<ItemId> {
        ItemIdSerializer() {
            super(1);
        }

        @Override
        protected ItemId deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            ItemId itemId = new ItemId(input.readLong(), input.readInt(), input.readInt());
            // Version 0 data ends after the two ints, so the serializer is read only when version
            // is at least 1 and otherwise stays null.
            if (version >= 1) {
                itemId.setSerializer(input.readNullableObject(ItemSerializer.SERIALIZER));
            }
            return itemId;
        }

        @Override
        protected void serialize(Output output, ItemId itemId) throws IOException {
            // Writes in the order deserialize reads: long id, offset, hint, then the serializer
            // slot.
            output.writeLong(itemId.itemId).writeInt(itemId.offset).writeInt(itemId.positionHint).writeObject(ItemId.getSerializer(itemId), ItemSerializer.SERIALIZER);
        }
    }

    /**
     * positionHint defaults to -1, so new ItemId(5, 0) is not equal to new ItemId(5, 0, 0).
     */
    public ItemId(long itemId, int offset) {
        this(itemId, offset, -1);
    }

    public ItemId(long itemId, int offset, int positionHint) {
        this.itemId = itemId;
        this.offset = offset;
        this.positionHint = positionHint;
    }

    static ItemSerializer getSerializer(ItemId itemId) {
        return itemId.serializer;
    }

    public boolean isEqualTo(ItemId itemId) {
        // The same reference gives true at once. Null, or any difference in the three numbers,
        // gives false.
        return this == itemId || !(itemId == null || this.itemId != itemId.itemId || this.offset != itemId.offset || this.positionHint != itemId.positionHint);
    }

    /**
     * Zero counts as valid, so new ItemId(0, 3).isValid() is true.
     */
    public boolean isValid() {
        return this.itemId >= 0;
    }

    public void setSerializer(ItemSerializer itemSerializer) {
        this.serializer = itemSerializer;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ItemId) && isEqualTo((ItemId) obj));
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(Long.valueOf(this.itemId), Integer.valueOf(this.offset), Integer.valueOf(this.positionHint));
    }

    @Override
    public String toString() {
        return "ItemId: " + this.itemId + " Offset: " + this.offset + " PositionHint: " + this.positionHint;
    }
}

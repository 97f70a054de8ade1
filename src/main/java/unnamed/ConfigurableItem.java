/*
 * Serializable record carrying a count, an enabled flag, a list of ItemEntry values and an owner.
 * Instances are built only through ItemBuilder, and the constructor copies its four fields after
 * the base record fields. The list is shared with the builder, not copied. ItemSerializer writes
 * and reads these fields after the base fields in the fixed order count, items, owner, enabled, so
 * both sides must stay in step.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ConfigurableItem extends SerializableRecord3 {
   /**
    * Shared serializer used both to persist and to restore instances.
    */
   public static final Serializer2<ConfigurableItem> ADAPTER = new ItemSerializer();
   public final int count;
   public final boolean enabled;
   public final List<ItemEntry> items;
   public final OwnerRecord owner;

   public ConfigurableItem(ItemBuilder builder) {
      super(builder);
      this.count = ItemBuilder.getCount(builder);
      this.items = ItemBuilder.getItems(builder);
      this.owner = ItemBuilder.getOwner(builder);
      this.enabled = ItemBuilder.isEnabled(builder);
   }

   @Override
   public RecordReference findEntity(String entityType) {
      // Builds a new reference to this record for the requested type on every call; the type
      // string is not checked.
      return new RecordReference(entityType, this);
   }

   public static final class ItemSerializer extends SerializableRecord3.RecordSerializer<ConfigurableItem, ItemBuilder> {
      @Override
      protected ItemBuilder createBuilder() {
         return new ItemBuilder();
      }

      @Override
      protected void readFields(Input input, ItemBuilder builder, int version) throws IOException, ClassNotFoundException {
         // Base fields come first, and the reads below must keep the exact order used in
         // writeFields, or values land in the wrong fields.
         super.readFields(input, builder, version);
         builder.setCount(input.readInt()).setItems(input.readObject(CollectionSerializers.listSerializer(ItemEntry.SERIALIZER))).setOwner(input.readObject(OwnerRecord.SERIALIZER)).setEnabled(input.readBoolean());
      }

      @Override
      protected void writeFields(Output output, ConfigurableItem item) throws IOException {
         super.writeFields(output, item);
         // Same order as readFields: int count, the ItemEntry list, the owner, then the boolean
         // flag.
         output.writeInt(item.count).writeObject(item.items, CollectionSerializers.listSerializer(ItemEntry.SERIALIZER)).writeObject(item.owner, OwnerRecord.SERIALIZER).writeBoolean(item.enabled);
      }
   }

   /**
    * Mutable builder. Fields never set keep the defaults 0, false and null, and the built item
    * carries them as is.
    */
   public static final class ItemBuilder extends SerializableRecord3.RecordBuilder<ConfigurableItem, ItemBuilder> {
      private int count;
      private boolean enabled;
      private List<ItemEntry> items;
      private OwnerRecord owner;

      static int getCount(ItemBuilder builder) {
         return builder.count;
      }

      static List getItems(ItemBuilder builder) {
         return builder.items;
      }

      static OwnerRecord getOwner(ItemBuilder builder) {
         return builder.owner;
      }

      static boolean isEnabled(ItemBuilder builder) {
         return builder.enabled;
      }

      @Override
      protected ConfigurableItem build() {
         return new ConfigurableItem(this);
      }

      public ItemBuilder setCount(int count) {
         this.count = count;
         return this;
      }

      public ItemBuilder setItems(List<ItemEntry> items) {
         this.items = items;
         return this;
      }

      public ItemBuilder setOwner(OwnerRecord owner) {
         this.owner = owner;
         return this;
      }

      public ItemBuilder setEnabled(boolean enabled) {
         this.enabled = enabled;
         return this;
      }
   }
}

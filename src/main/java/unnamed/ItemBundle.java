/*
 * Holds a list of bundle items, a label and a list of review sources, with a binary codec in
 * CODEC. The constructor passes both lists through CollectionUtils.copyOf. The serializer writes
 * and reads the three fields in one fixed order.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ItemBundle {

   public static final Serializer2<ItemBundle> CODEC = new ItemBundle.BundleSerializer();
   private final List<BundleItem> items;
   private final String label;
   private final List<ReviewSource> attachments;

   public ItemBundle(List<BundleItem> items, String label, List<ReviewSource> attachments) {
      this.items = CollectionUtils.copyOf(items);
      this.label = label;
      this.attachments = CollectionUtils.copyOf(attachments);
   }

   public List<ReviewSource> getAttachments() {
      return this.attachments;
   }

   public List<BundleItem> getItems() {
      return this.items;
   }

   public String getLabel() {
      return this.label;
   }

   private static final class BundleSerializer extends ObjectSerializer2<ItemBundle> {

      @Override
      protected ItemBundle deserialize(Input in, int t) throws IOException, ClassNotFoundException {
         List items = in.readObject(CollectionSerializers.list(BundleItem.SERIALIZER));
         String label = in.readString();
         List attachments = in.readObject(CollectionSerializers.list(DisplayTypeSerializer.forClass(ReviewSource.class)));
         return new ItemBundle(items, label, attachments);
      }

      @Override
      protected void serialize(Output out, ItemBundle bundle) throws IOException {
         out.writeObject(bundle.getItems(), CollectionSerializers.list(BundleItem.SERIALIZER));
         out.writeString(bundle.getLabel());
         // Attachments use a display-type serializer for ReviewSource, matching the one
         // deserialize reads with.
         out.writeObject(bundle.getAttachments(), CollectionSerializers.list(DisplayTypeSerializer.forClass(ReviewSource.class)));
      }
   }
}

/*
 * Immutable wrapper that pairs a WeightedItemList with a count and a label, serialized field by
 * field through SERIALIZER.
 */
package unnamed;

import java.io.IOException;

public class TaggedItem2 {
   public final WeightedItemList wrappedItem;
   public final int count;
   public final String label;
   public static final Serializer2<TaggedItem2> SERIALIZER = new TaggedItemSerializer();

   public TaggedItem2(WeightedItemList item, int count, String label) {
      this.wrappedItem = item;
      this.count = count;
      this.label = label;
   }

   private static class TaggedItemSerializer extends ObjectSerializer2<TaggedItem2> {
      @Override
      protected void writeFields(Output output, TaggedItem2 item) throws IOException {
         output.writeObject(item.wrappedItem, WeightedItemList.SERIALIZER).writeInt(item.count).writeString(item.label);
      }

      @Override
      protected TaggedItem2 readFields(Input input, int version) throws IOException, ClassNotFoundException {
         // Java evaluates constructor arguments left to right, so the reads run object, int,
         // string, which matches writeFields. Reordering either side breaks round trips.
         return new TaggedItem2(input.readObject(WeightedItemList.SERIALIZER), input.readInt(), input.readString());
      }
   }
}

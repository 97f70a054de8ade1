/*
 * Holds a text string, a list of Dimensions segments and a float scale in final fields. Its
 * serializer stores them in the order text, segments, scale.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class WeightedItemList {
    public static final Serializer2<WeightedItemList> SERIALIZER = new Serializer();
    public final List<Dimensions> segments;
    public final float scale;
    public final String text;

    private static class Serializer extends ObjectSerializer2<WeightedItemList> {
        @Override
        protected WeightedItemList deserialize(Input input, int i) throws IOException, ClassNotFoundException {
            // Reads in write order. The list uses the same listSerializer of Dimensions.SERIALIZER
            // as serialize, and readObject can throw ClassNotFoundException.
            return new WeightedItemList(input.readString(), input.readObject(CollectionSerializers.listSerializer(Dimensions.SERIALIZER)), input.readFloat());
        }

        @Override
        protected void serialize(Output output, WeightedItemList weightedItemList) throws IOException {
            // Changing this order requires the matching change in deserialize.
            output.writeString(weightedItemList.text).writeObject(weightedItemList.segments, CollectionSerializers.listSerializer(Dimensions.SERIALIZER)).writeFloat(weightedItemList.scale);
        }
    }

    public WeightedItemList(String text, List<Dimensions> segments, float scale) {
        this.text = text;
        this.segments = segments;
        this.scale = scale;
    }
}

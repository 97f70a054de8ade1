/*
 * Holds an integer set passed through SetFactory.copyOf and pairs it with a serializer that writes
 * and reads only that set. The nested serializer delegates element handling to a set serializer
 * built in its static block from DisplayTypeSerializer.INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;

public class IntSet {
    public static final Serializer2<IntSet> serializer = new IntSetSerializer();
    public final Set<Integer> values;

    public IntSet(Set<Integer> values) {
        this.values = SetFactory.copyOf(values);
    }

    private static class IntSetSerializer extends ObjectSerializer<IntSet> {
        public static final Serializer2<Set<Integer>> valuesSerializer;

        @Override
        protected IntSet deserialize(Input input, int i) throws IOException, ClassNotFoundException {
            // The version argument is ignored; every stored form is read the same way.
            return new IntSet(input.readObject(valuesSerializer));
        }

        @Override
        protected void serialize(Output output, IntSet intSet) throws IOException {
            output.writeObject(intSet.values, valuesSerializer);
        }

        static {
            // valuesSerializer is final and is assigned only here, so it is ready before any
            // serialize or deserialize call.
            DisplayTypeSerializer instance = DisplayTypeSerializer.INSTANCE;
            valuesSerializer = CollectionSerializers.setSerializer(instance);
        }
    }
}

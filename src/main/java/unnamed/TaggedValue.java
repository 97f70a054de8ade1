/*
 * Pairs search settings with a boolean flag and serializes them as an object followed by a
 * boolean.
 */
package unnamed;

import java.io.IOException;

public class TaggedValue {

    public static final Serializer2<TaggedValue> SERIALIZER = new Serializer();

    public final SearchSettings2 value;

    public final boolean flag;

    public TaggedValue(SearchSettings2 value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    private static class Serializer extends ObjectSerializer2<TaggedValue> {

        @Override
        protected void serialize(Output output, TaggedValue taggedValue) throws IOException {
            output.writeObject(taggedValue.value, SearchSettings2.SERIALIZER)
                    .writeBoolean(taggedValue.flag);
        }

        @Override
        protected TaggedValue deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // Arguments are evaluated left to right, so the object is read before the boolean,
            // matching the write order; a null settings object becomes SearchSettings2.DEFAULT.
            return new TaggedValue(
                    Preconditions2.defaultIfNull(input.readObject(SearchSettings2.SERIALIZER),
                            SearchSettings2.DEFAULT),
                    input.readBoolean());
        }
    }
}

/*
 * Pairs a name with a PayloadValue and serializes the pair through the nested serializer exposed
 * as SERIALIZER.
 */
package unnamed;

import java.io.IOException;

public class TaggedValue3 {
    public static final Serializer2<TaggedValue3> SERIALIZER = new TaggedValueSerializer();

    public final String name;
    public final PayloadValue payload;

    public TaggedValue3(String name, PayloadValue payload) {
        this.name = name;
        this.payload = payload;
    }

    private static final class TaggedValueSerializer extends ObjectSerializer2<TaggedValue3> {


        @Override
        protected TaggedValue3 deserialize(final Input input, int eid) throws IOException, ClassNotFoundException {
            return new TaggedValue3(input.readString(), input.readObject(PayloadValue.SERIALIZER));
        }

        @Override
        protected void serialize(final Output output, TaggedValue3 tv)
                throws IOException {
            output.writeString(tv.name).writeObject(tv.payload, PayloadValue.SERIALIZER);

        }
    }
}

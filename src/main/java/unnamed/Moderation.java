package unnamed;

import java.io.IOException;

/**
 * A post's moderation state, which the timeline post carries and writes with the rest of its data.
 * No caller reads a field of it, so it holds none yet.
 */
public class Moderation {

    public static final Serializer2<Moderation> SERIALIZER = new ObjectSerializer2<Moderation>() {
        @Override
        protected void serialize(Output<?> output, Moderation value) throws IOException {
        }

        @Override
        protected Moderation deserialize(Input input, int version) {
            return new Moderation();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Moderation;
    }

    @Override
    public int hashCode() {
        return Moderation.class.hashCode();
    }
}

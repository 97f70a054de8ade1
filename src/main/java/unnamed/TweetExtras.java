package unnamed;

import java.io.IOException;

/**
 * A post's extras, which the timeline post and the tombstone carry and write with the rest of their data.
 * No caller reads a field of it, so it holds none yet.
 */
public class TweetExtras {

    public static final Serializer2<TweetExtras> SERIALIZER = new ObjectSerializer2<TweetExtras>() {
        @Override
        protected void serialize(Output<?> output, TweetExtras value) throws IOException {
        }

        @Override
        protected TweetExtras deserialize(Input input, int version) {
            return new TweetExtras();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TweetExtras;
    }

    @Override
    public int hashCode() {
        return TweetExtras.class.hashCode();
    }
}

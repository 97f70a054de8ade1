package unnamed;

import java.io.IOException;

/**
 * The context of the post's card (what the card was made for).
 * The post carries it and writes it with the rest of its data; no caller reads a field of it, so it holds
 * none yet.
 */
public class CardContext {

    public static final Serializer2<CardContext> SERIALIZER = new ObjectSerializer2<CardContext>() {
        @Override
        protected void serialize(Output<?> output, CardContext value) throws IOException {
        }

        @Override
        protected CardContext deserialize(Input input, int version) {
            return new CardContext();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CardContext;
    }

    @Override
    public int hashCode() {
        return CardContext.class.hashCode();
    }
}

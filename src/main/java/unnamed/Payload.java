package unnamed;

import java.io.IOException;

/**
 * Wraps one CardGroup for serialization.
 */
public class Payload {

    private static class PayloadSerializer extends ObjectSerializer2<Payload> {
        @Override
        protected void serialize(Output dataOutputView, Payload payload) throws IOException {
            // Writes only the CardGroup, and deserialize reads it back the same way, so both must
            // change together to keep stored data readable.
            dataOutputView.writeObject(payload.value, CardGroup.SERIALIZER);
        }

        @Override
        protected Payload deserialize(Input dataInputView, int i) throws IOException, ClassNotFoundException {
            return new Payload(dataInputView.readObject(CardGroup.SERIALIZER));
        }
    }

    public static final Serializer2<Payload> SERIALIZER = new PayloadSerializer();
    public final CardGroup value;

    public Payload(CardGroup cardGroup) {
        this.value = cardGroup;
    }
}

package unnamed;

import java.io.IOException;

/**
 * Who a moment (ComposeDraft) belongs to: its owner's name and author, as the moments table's row gives
 * them (its label and author), stored within the moment through SERIALIZER.
 */
public class DraftOwner {

    public static final Serializer2<DraftOwner> SERIALIZER = new Serializer();

    public final String name;

    public final String author;

    public DraftOwner(String name, String author) {
        this.name = name;
        this.author = author;
    }

    private static class Serializer extends ObjectSerializer2<DraftOwner> {
        @Override
        protected DraftOwner deserialize(Input input, int version) throws IOException {
            return new DraftOwner(input.readString(), input.readString());
        }

        @Override
        protected void serialize(Output output, DraftOwner value) throws IOException {
            output.writeString(value.name).writeString(value.author);
        }
    }
}

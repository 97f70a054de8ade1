/*
 * Holds a content kind key, a label and two deprecated integers, with a serializer that writes
 * key, label, rank and score in that order and reads them back the same way. deserializeObject
 * does not look at the version, so every stored form carries all four fields.
 */
package unnamed;

import java.io.IOException;

public class ResolvedItem {
    public final ContentKind2 key;
    public final String label;
    @Deprecated public final int rank;
    @Deprecated public final int score;

    public ResolvedItem(ContentKind2 key, String label, int rank, int score) {
        this.key = key;
        this.label = label;
        this.rank = rank;
        this.score = score;
    }


    public static final Serializer2<ResolvedItem> SERIALIZER = new Serializer();

    private static class Serializer extends ObjectSerializer2<ResolvedItem> {


        @Override
        protected void serializeObject(Output output, ResolvedItem type) throws IOException {
            output.writeObject(type.key, DisplayTypeSerializer.ofClass(ContentKind2.class)).writeString(type.label)
                    .writeInt(type.rank).writeInt(type.score);
        }

        @Override
        protected ResolvedItem deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
            // Java evaluates constructor arguments left to right, so the reads follow the written
            // order.
            return new ResolvedItem(input.readObject(DisplayTypeSerializer.ofClass(ContentKind2.class)), input.readString(), input.readInt(), input.readInt());
        }
    }


}

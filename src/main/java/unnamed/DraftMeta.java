package unnamed;

import java.io.IOException;

/**
 * A moment's (ComposeDraft's) metadata, stored within the moment through SERIALIZER. No file reads or sets its content, so it holds
 * none and SERIALIZER writes only its null mark and version.
 */
public class DraftMeta {

    public static final Serializer2<DraftMeta> SERIALIZER = new Serializer();

    private static class Serializer extends ObjectSerializer2<DraftMeta> {
        @Override
        protected DraftMeta deserialize(Input input, int version) throws IOException {
            return new DraftMeta();
        }

        @Override
        protected void serialize(Output output, DraftMeta value) throws IOException {
        }
    }
}

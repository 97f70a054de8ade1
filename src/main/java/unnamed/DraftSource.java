package unnamed;

import java.io.IOException;

/**
 * A moment's (ComposeDraft's) source, stored within the moment through SERIALIZER. No file reads or sets its content, so it holds
 * none and SERIALIZER writes only its null mark and version.
 */
public class DraftSource {

    public static final Serializer2<DraftSource> SERIALIZER = new Serializer();

    private static class Serializer extends ObjectSerializer2<DraftSource> {
        @Override
        protected DraftSource deserialize(Input input, int version) throws IOException {
            return new DraftSource();
        }

        @Override
        protected void serialize(Output output, DraftSource value) throws IOException {
        }
    }
}

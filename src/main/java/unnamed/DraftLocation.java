package unnamed;

import java.io.IOException;

/**
 * A moment's (ComposeDraft's) location, stored within the moment through SERIALIZER. No file reads or sets its content, so it holds
 * none and SERIALIZER writes only its null mark and version.
 */
public class DraftLocation {

    public static final Serializer2<DraftLocation> SERIALIZER = new Serializer();

    private static class Serializer extends ObjectSerializer2<DraftLocation> {
        @Override
        protected DraftLocation deserialize(Input input, int version) throws IOException {
            return new DraftLocation();
        }

        @Override
        protected void serialize(Output output, DraftLocation value) throws IOException {
        }
    }
}

package unnamed;

import java.io.IOException;

/**
 * A moment's (ComposeDraft's) attachments, stored within the moment through SERIALIZER. No file reads or sets its content, so it holds
 * none and SERIALIZER writes only its null mark and version.
 */
public class DraftAttachments {

    public static final Serializer2<DraftAttachments> SERIALIZER = new Serializer();

    private static class Serializer extends ObjectSerializer2<DraftAttachments> {
        @Override
        protected DraftAttachments deserialize(Input input, int version) throws IOException {
            return new DraftAttachments();
        }

        @Override
        protected void serialize(Output output, DraftAttachments value) throws IOException {
        }
    }
}

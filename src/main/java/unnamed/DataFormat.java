package unnamed;

import java.io.IOException;

/**
 * A timeline prompt's model (the URT "TimelinePrompt"), which the timeline rows store as data type 40
 * through SERIALIZER. The prompt's content and client event info that other versions read wait with
 * them: no file holds the content's classes.
 */
public class DataFormat {

    public static final Serializer2<DataFormat> SERIALIZER = new Serializer();

    private static class Serializer extends ObjectSerializer2<DataFormat> {
        @Override
        protected DataFormat deserialize(Input input, int version) throws IOException {
            return new DataFormat();
        }

        @Override
        protected void serialize(Output output, DataFormat value) throws IOException {
        }
    }
}

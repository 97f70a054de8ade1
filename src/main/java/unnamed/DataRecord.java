package unnamed;

import java.io.IOException;

/**
 * A record that a moment (ComposeDraft) carries as its extra, stored within the moment through SERIALIZER:
 * its id, which the timeline row of the moment files as its data id when above 0.
 */
public class DataRecord {

    public static final Serializer2<DataRecord> SERIALIZER = new Serializer();

    public final long id;

    public DataRecord(long id) {
        this.id = id;
    }

    private static class Serializer extends ObjectSerializer2<DataRecord> {
        @Override
        protected DataRecord deserialize(Input input, int version) throws IOException {
            return new DataRecord(input.readLong());
        }

        @Override
        protected void serialize(Output output, DataRecord value) throws IOException {
            output.writeLong(value.id);
        }
    }
}

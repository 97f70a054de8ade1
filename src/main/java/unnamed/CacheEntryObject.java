/*
 * A serializable record whose builder and serializer add nothing beyond SerializableRecord3: the
 * nested serializer creates a CacheEntryConfig builder and lets the base class read and write the
 * fields, and the builder then creates the CacheEntryObject. findEntity wraps a title and this
 * record in a new ConfigEntry.
 */
package unnamed;

import java.io.IOException;

public class CacheEntryObject extends SerializableRecord3 {

    /**
     * One shared serializer instance for reading and writing these records.
     */
    public static final Serializer2<CacheEntryObject> serializer = new CacheEntryBuilder();

    public CacheEntryObject(CacheEntryConfig builder) {
        super(builder);
    }

    @Override
    public ConfigEntry findEntity(String title) {
        return new ConfigEntry(title, this);
    }

    public static final class CacheEntryBuilder extends
            SerializableRecord3.RecordSerializer<CacheEntryObject, CacheEntryConfig> {

        @Override
        protected CacheEntryConfig createBuilder() {
            return new CacheEntryConfig();
        }

        @Override
        protected void readFields(Input in, CacheEntryConfig builder, int version) throws IOException, ClassNotFoundException {
            super.readFields(in, builder, version);
        }

        @Override
        protected void writeFields(Output out, CacheEntryObject object) throws IOException {
            super.writeFields(out, object);
        }
    }

    public static final class CacheEntryConfig extends
            SerializableRecord3.RecordBuilder<CacheEntryObject, CacheEntryConfig> {

        @Override
        protected CacheEntryObject createInstance() {
            return new CacheEntryObject(this);
        }
    }
}

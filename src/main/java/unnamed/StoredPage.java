/*
 * A stored page made of a key, a version and two entity maps, created only through its Builder.
 * The StoredPage constructor copies the builder's private fields through its static accessors.
 * SERIALIZER writes key, version, primary map and secondary map in that order, and reading fills a
 * fresh Builder in the same order, so the two methods must stay in step. The builder counts as
 * valid only when the key is non-empty, and its version defaults to 1.
 */
package unnamed;

import java.io.IOException;

public class StoredPage implements Storable {
    /**
     * Shared serializer, used with BaseEntityMap.SERIALIZER for the nested maps.
     */
    public static final StoredPageSerializer SERIALIZER = new StoredPage.StoredPageSerializer();
    public final String key;
    public final int version;
    public final BaseEntityMap<RangedEntity> primaryData;
    public final BaseEntityMap<RangedEntity> secondaryData;

    public StoredPage(StoredPage.Builder builder) {
        this.key = StoredPage.Builder.keyOf(builder);
        this.version = StoredPage.Builder.versionOf(builder);
        this.primaryData = StoredPage.Builder.primaryDataOf(builder);
        this.secondaryData = StoredPage.Builder.secondaryDataOf(builder);
    }

    static final class StoredPageSerializer extends SerializerBase<StoredPage, StoredPage.Builder> {
        /**
         * Private, so the SERIALIZER field holds the only instance created here.
         */
        private StoredPageSerializer() {
        }

        @Override
        protected StoredPage.Builder createBuilder() {
            return new StoredPage.Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, StoredPage.Builder builder, int version) throws IOException, ClassNotFoundException {
            // The fields must be read in exactly the order serializeValue writes them, or each
            // value lands in the wrong field; the int read here is the page's own version field.
            builder.setKey(input.readString()).setVersion(input.readInt());
            Serializer2<BaseEntityMap<RangedEntity>> serializer = BaseEntityMap.SERIALIZER;
            builder.setPrimaryData(input.readObject(serializer)).setSecondaryData(input.readObject(serializer));
        }

        @Override
        protected void serializeValue(Output output, StoredPage storedPage) throws IOException {
            // Changing this order, or adding a field, breaks reading data written with the current
            // order.
            output.writeString(storedPage.key);
            output.writeInt(storedPage.version);
            Serializer2<BaseEntityMap<RangedEntity>> serializer = BaseEntityMap.SERIALIZER;
            output.writeObject(storedPage.primaryData, serializer);
            output.writeObject(storedPage.secondaryData, serializer);
        }
    }

    public static final class Builder extends unnamed.Builder<StoredPage> {
        private String key;
        private BaseEntityMap<RangedEntity> primaryData;
        /**
         * Pages built without setVersion get version 1.
         */
        private int version = 1;
        private BaseEntityMap<RangedEntity> secondaryData;

        static BaseEntityMap<RangedEntity> primaryDataOf(StoredPage.Builder builder) {
            return builder.primaryData;
        }

        static int versionOf(StoredPage.Builder builder) {
            return builder.version;
        }

        static BaseEntityMap<RangedEntity> secondaryDataOf(StoredPage.Builder builder) {
            return builder.secondaryData;
        }

        static String keyOf(StoredPage.Builder builder) {
            return builder.key;
        }

        @Override
        public boolean isValidBase() {
            // Only the key is checked; the version and both maps may be left unset.
            return StringUtilsKt.isNotEmpty(this.key);
        }

        @Override
        public StoredPage createInstance() {
            return new StoredPage(this);
        }

        public StoredPage.Builder setPrimaryData(BaseEntityMap<RangedEntity> primaryData) {
            this.primaryData = primaryData;
            return this;
        }

        public StoredPage.Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public StoredPage.Builder setSecondaryData(BaseEntityMap<RangedEntity> secondaryData) {
            this.secondaryData = secondaryData;
            return this;
        }

        public StoredPage.Builder setKey(String key) {
            this.key = key;
            return this;
        }
    }
}

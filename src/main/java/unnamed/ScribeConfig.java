/*
 * Holds one immutable scribe item of an onboarding event and its wire form. Callers fill a
 * Builder, and the base builder's build step calls createInstance. The constructor then copies
 * each builder field into a final field. SERIALIZER writes the six fields in a fixed order and
 * reads them back through a new Builder in that same order.
 */
package unnamed;

import java.io.IOException;

/**
 * The scribe item that an onboarding callback logs with its event: the item's type, position, id and
 * name, the object id and the raw JSON that the server sent.
 */
public class ScribeConfig {
    /**
     * One shared instance. Its writer and reader must keep the order itemType, position, id, name,
     * objectId, json, or a read lands each value in the wrong field.
     */
    public static final Serializer2<ScribeConfig> SERIALIZER = new ScribeConfigSerializer();

    public final int itemType;
    public final int position;
    public final long id;
    public final String name;
    public final LongPair2 objectId;
    public final String json;

    ScribeConfig(Builder builder) {
        this.itemType = builder.itemType;
        this.position = builder.position;
        this.id = builder.id;
        this.name = builder.name;
        this.objectId = builder.objectId;
        this.json = builder.json;
    }

    public static final class Builder extends unnamed.Builder<ScribeConfig> {
        int itemType;
        /**
         * Starts at -1, so a config built without setPosition keeps -1 rather than 0. A read
         * always sets it from the stream.
         */
        int position = -1;
        long id;
        String name;
        LongPair2 objectId;
        String json;

        public Builder setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setObjectId(LongPair2 objectId) {
            this.objectId = objectId;
            return this;
        }

        public Builder setJson(String json) {
            this.json = json;
            return this;
        }

        @Override
        protected ScribeConfig createInstance() {
            // The constructor copies the builder's values, so setter calls made after a build
            // don't change a config already built.
            return new ScribeConfig(this);
        }
    }

    private static final class ScribeConfigSerializer extends ObjectSerializer2<ScribeConfig> {
        @Override
        protected void serializeObject(Output output, ScribeConfig value) throws IOException {
            // name and json go through the nullable string writer, and objectId through
            // LongPair2's serializer with a null mark, so each of the three may be null.
            output.writeInt(value.itemType).writeInt(value.position).writeLong(value.id)
                    .writeNullableString(value.name).writeNullable(value.objectId, LongPair2.SERIALIZER)
                    .writeNullableString(value.json);
        }

        @Override
        protected ScribeConfig deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
            // Reads in the write order and never looks at version, so every stored version is read
            // with this one layout.
            return new Builder().setItemType(input.readInt()).setPosition(input.readInt()).setId(input.readLong())
                    .setName(input.readNullableString()).setObjectId(input.readNullable(LongPair2.SERIALIZER))
                    .setJson(input.readNullableString()).build();
        }
    }
}

/*
 * Immutable record of a name and a list of bounded ranges, built through ContentListBuilder and
 * persisted by ContentListSerializer. On reading, the serializer creates a builder, lets the base
 * class fill the inherited fields, then sets name and items, and the builder produces the record.
 * Writing mirrors this order field for field.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ContentList extends SerializableRecord3 {
    public static final Serializer2<ContentList> SERIALIZER;
    public final String name;
    public final List<BoundedRange> items;

    static {
        SERIALIZER = new ContentListSerializer();
    }

    /**
     * The builder's name and items go through orEmptyString and orEmptyList before they are
     * stored.
     */
    ContentList(final ContentListBuilder builder) {
        super(builder);
        this.name = Preconditions2.orEmptyString(builder.name);
        this.items = Preconditions2.orEmptyList(builder.items);
    }

    /**
     * Each call creates a new ContentListEntity for the key, backed by this list.
     */
    @Override
    public ContentListEntity findEntity(final String key) {
        return new ContentListEntity(key, this);
    }

    /**
     * Setters return the builder so calls can be chained. Unset fields stay null until the record
     * constructor handles them.
     */
    public static final class ContentListBuilder extends RecordBuilder<ContentList, ContentListBuilder> {
        private List<BoundedRange> items;
        private String name;

        @Override
        protected ContentList createInstance() {
            return new ContentList(this);
        }

        public ContentListBuilder setItems(final List<BoundedRange> items) {
            this.items = items;
            return this;
        }

        public ContentListBuilder setName(final String name) {
            this.name = name;
            return this;
        }
    }

    static final class ContentListSerializer extends RecordSerializer<ContentList, ContentListBuilder> {
        @Override
        protected ContentListBuilder createBuilder() {
            return new ContentListBuilder();
        }

        @Override
        protected void readFields(final Input input, final ContentListBuilder contentListBuilder, final int n) throws IOException, ClassNotFoundException {
            // The base fields are read first, then name, then items, in the order writeFields
            // writes them. Reordering either side would make reads misinterpret the stream.
            super.readFields(input, contentListBuilder, n);
            contentListBuilder.setName(input.readString()).setItems((List) ObjectUtils.cast(input.readObject(CollectionSerializers.listSerializer(BoundedRange.SERIALIZER))));
        }

        @Override
        protected void writeFields(final Output output, final ContentList contentList) throws IOException {
            super.writeFields(output, contentList);
            // items is written with the same list serializer of BoundedRange.SERIALIZER that
            // readFields uses to read it.
            output.writeString(contentList.name).writeObject(contentList.items, CollectionSerializers.listSerializer(BoundedRange.SERIALIZER));
        }
    }
}

/*
 * Immutable value holding a list of names and a list of content items, built through Builder and
 * stored through SERIALIZER. Both builder lists pass through Preconditions2.orEmptyList in the
 * constructor, and equals and hashCode use both lists.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class TagSelection implements TypeRegistry {

    /**
     * One shared Serializer instance, used for both writing and reading this type.
     */
    public static final Serializer2<TagSelection> SERIALIZER = new Serializer();

    public final List<String> names;
    public final List<ContentItem> items;

    private TagSelection(Builder builder) {
        this.names = Preconditions2.orEmptyList(builder.names);
        this.items = Preconditions2.orEmptyList(builder.items);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }

        TagSelection tagSelection = (TagSelection) other;

        // Both fields must match; hashCode uses the same two fields, so equal selections hash
        // alike.
        return (ObjectUtils.equal(names, tagSelection.names))
                && (ObjectUtils.equal(items, tagSelection.items));

    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(names, items);
    }

    public static final class Builder extends ObjectBuilder<TagSelection> {

        private List<String> names;
        private List<ContentItem> items;

        public Builder setNames(List<String> names) {
            this.names = names;
            return this;
        }

        public Builder setItems(List<ContentItem> items) {
            this.items = items;
            return this;
        }

        @Override
        protected TagSelection createInstance() {
            return new TagSelection(this);
        }
    }

    static final class Serializer extends unnamed.Serializer<TagSelection, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserialize(Input input, Builder builder, int version)
                throws IOException, ClassNotFoundException {
            // Reads names then items, mirroring serialize; the two orders must change together or
            // data lands in the wrong field. The version argument is not consulted, so every
            // stored version is read with this layout.
            builder.setNames(input.readObject(CollectionSerializers.listSerializer(
                    DisplayTypeSerializer.STRING)));
            builder.setItems(input.readObject(CollectionSerializers.listSerializer(ContentItem.SERIALIZER)));
        }

        @Override
        protected void serialize(Output output, TagSelection tagSelection)
                throws IOException {
            // writeObject returns the output, letting the items write chain onto the names write.
            output.writeObject(tagSelection.names, CollectionSerializers.listSerializer(
                    DisplayTypeSerializer.STRING))
                    .writeObject(tagSelection.items, CollectionSerializers.listSerializer(
                    ContentItem.SERIALIZER));
        }
    }
}

/*
 * Holds a list of strings, built through StringListBuilder and read and written by
 * StringListSerializer. The constructor passes the builder's list through
 * Preconditions2.orEmptyList before storing it. readFields and writeFields use the same
 * list-of-strings serializer, which keeps the stored format symmetric. Equality requires the exact
 * same class plus equal lists.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class StringList2 extends BaseStruct {
    public final List<String> items;

    public StringList2(StringListBuilder builder) {
        this.items = Preconditions2.orEmptyList(StringListBuilder.getItems(builder));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            StringList2 that = (StringList2)other;
            // Uses getClass rather than instanceof, so a subclass instance is never equal to a
            // StringList2.
            return ObjectUtils.equal(this.items, that.items);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return ObjectUtils.hash(items);
    }

    public static final class StringListBuilder extends BaseStruct.BuilderBase<StringList2, StringListBuilder> {
        private List<String> items;

        public StringListBuilder() {
        }

        /**
         * Package-level static accessor that lets the outer constructor read the builder's private
         * list.
         */
        static List getItems(StringListBuilder builder) {
            return builder.items;
        }

        public StringListBuilder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        protected StringList2 build() {
            return new StringList2(this);
        }
    }

    public static final class StringListSerializer extends BaseStruct.SerializerBase<StringList2, StringListBuilder> {
        protected StringListBuilder createBuilder() {
            return new StringListBuilder();
        }

        protected void readFields(Input input, StringListBuilder builder, int version)
                throws IOException, ClassNotFoundException {
            // Reads the list into the builder created by createBuilder; the object itself is made
            // by build.
            builder
                    .setItems(input.readObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)));
        }

        protected void writeFields(Output output, StringList2 target) throws IOException {
            output.writeObject(target.items, CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING));
        }
    }
}

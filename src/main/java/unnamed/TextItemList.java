/*
 * Holds a text string and a list of UserProfileField items, created through TextItemListBuilder
 * and written and read by a nested serializer. Deserializing fills a fresh builder whose
 * createInstance passes itself to the private constructor. Equality and hashing compare both
 * fields, and two nulls count as equal.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class TextItemList {
    public static final Serializer2<TextItemList> SERIALIZER = new TextItemListSerializer();
    private final String text;
    private final List<UserProfileField> items;

    private TextItemList(TextItemListBuilder builder) {
        text = builder.text;
        items = builder.items;
    }

    /**
     * Falls back to UserProfileField.NONE for a null list and for an empty one, so callers get a
     * non-null value unless the list's first element is itself null.
     */
    public UserProfileField getFirstItem() {
        if (items != null && !items.isEmpty()) {
            return items.get(0);
        }
        return UserProfileField.NONE;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TextItemList txtItemList = (TextItemList) obj;
        if (!ObjectUtils.equals(text, txtItemList.text)) return false;
        if (!ObjectUtils.equals(items, txtItemList.items)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0; for example, text "a" (hash 97) with null items gives 97 *
        // 31 + 0 = 3007.
        String str = text;
        return ((str != null ? str.hashCode() : 0) * 31) + (items != null ? items.hashCode() : 0);
    }

    public static final class TextItemListBuilder extends unnamed.Builder<TextItemList> {
        private String text;
        private List<UserProfileField> items;

        @Override
        protected TextItemList createInstance() {
            return new TextItemList(this);
        }

        public TextItemListBuilder setText(String str) {
            text = str;
            return this;
        }

        public TextItemListBuilder setItems(List<UserProfileField> list) {
            items = list;
            return this;
        }
    }

    private static class TextItemListSerializer extends unnamed.Serializer<TextItemList, TextItemListBuilder> {
        TextItemListSerializer() {
            super(2);
        }

        @Override
        protected TextItemListBuilder newBuilder() {
            return new TextItemListBuilder();
        }

        @Override
        protected void deserialize(Input input, TextItemListBuilder builder, int version) throws IOException, ClassNotFoundException {
            // Reads in the order serialize writes, text first and then the list through the same
            // list serializer; changing one side alone would misalign the stream. The version
            // argument is not consulted.
            builder.setText(input.readString()).setItems(input.readObject(CollectionSerializers.listOf(DisplayTypeSerializer.of(UserProfileField.class))));
        }

        @Override
        protected void serialize(Output output, TextItemList textItemList) throws IOException {
            output.writeString(textItemList.text);
            output.writeObject(textItemList.items, CollectionSerializers.listOf(DisplayTypeSerializer.of(UserProfileField.class)));
        }
    }

}

/*
 * Wraps a string value as an item; its serializer rebuilds a TextItem straight from the raw
 * string.
 */
package unnamed;

public class TextItem extends ItemBase {

    public static final ObjectSerializer2<TextItem> serializer = new TextItemSerializer();

    public TextItem(String value) {
        super(value);
    }

    static final class TextItemSerializer extends Factory<TextItem> {

        @Override
        protected TextItem fromString(String raw) {
            return new TextItem(raw);
        }
    }
}

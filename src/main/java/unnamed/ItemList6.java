/*
 * Wraps a list of ListItem values, with a coder that writes and reads the whole list as one object
 * through a list serializer built on ListItem.CODER.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ItemList6 {

    public static final Serializer2<ItemList6> CODER = new ItemListCoder();

    public final List<ListItem> items;

    public ItemList6(final List<ListItem> items) {
        this.items = items;
    }

    static final class ItemListCoder extends ObjectSerializer2<ItemList6> {

        @Override
        protected ItemList6 read(final Input i, final int version)
                throws IOException, ClassNotFoundException {
            // The version number is not checked, so every stored version is read with the same
            // list layout.
            return new ItemList6(
                    i.readObject(CollectionSerializers.listSerializer(ListItem.CODER)));
        }

        @Override
        protected void write(final Output o, final ItemList6 obj) throws IOException {
            o.writeObject(obj.items, CollectionSerializers.listSerializer(ListItem.CODER));
        }
    }
}

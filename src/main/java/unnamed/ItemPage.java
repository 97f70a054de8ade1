/*
 * A page of items with page info and a position, created through its Builder and persisted by
 * SERIALIZER. The builder gathers items across addItems calls, and the private constructor copies
 * builder state through static accessors. The serializer writes base fields, items, position and
 * page info in that order, and reads them back in the same order. The read and write methods must
 * therefore change together.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ItemPage extends BaseBuilderObject {
    public static final Serializer2<ItemPage> SERIALIZER = new Serializer();
    public final List<PageItem> items;
    /**
     * Position is the only non-final field, so it can change after the page is built.
     */
    public int position;
    public final ScribeAssociation2 pageInfo;

    private ItemPage(Builder builder) {
        super(builder);
        this.items = (List) Builder.getItems(builder).build();
        this.position = Builder.getPosition(builder);
        this.pageInfo = Builder.getPageInfo(builder);
    }

    public PageItem getItem(int i) {
        // An out-of-range index returns null rather than throwing; with 3 items, -1 and 3 both
        // give null.
        if (i < 0 || i >= this.items.size()) {
            return null;
        }
        return this.items.get(i);
    }

    public static final class Builder extends BaseBuilderObject.Builder<ItemPage, Builder> {
        private int position;
        private ScribeAssociation2 pageInfo;
        /**
         * addItems appends to this collection, so repeated calls accumulate items rather than
         * replacing them.
         */
        private final CollectionUtils2<PageItem> items = CollectionUtils2.create();

        static ScribeAssociation2 getPageInfo(Builder builder) {
            return builder.pageInfo;
        }

        static int getPosition(Builder builder) {
            return builder.position;
        }

        static CollectionUtils2 getItems(Builder builder) {
            return builder.items;
        }

        public Builder addItems(List<PageItem> list) {
            this.items.addAll(list);
            return this;
        }

        public Builder setPosition(int i) {
            this.position = i;
            return this;
        }

        public Builder setPageInfo(ScribeAssociation2 scribeAssociation2) {
            this.pageInfo = scribeAssociation2;
            return this;
        }

        @Override
        protected ItemPage build() {
            return new ItemPage(this);
        }
    }

    private static final class Serializer extends BaseBuilderObject.Serializer<ItemPage, Builder> {
        protected Serializer() {
            super(0);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int i) throws IOException, ClassNotFoundException {
            // Base fields are read first, matching the order writeFields uses.
            super.readFields(input, builder, i);
            // Reads must stay in write order: item list, position int, then nullable page info.
            builder.addItems(input.readObject(CollectionSerializers.listOf(PageItem.SERIALIZER))).setPosition(input.readInt()).setPageInfo(input.readNullableObject(ScribeAssociation2.SERIALIZER));
        }

        @Override
        protected void writeFields(Output output, ItemPage itemPage) throws IOException {
            super.writeFields(output, itemPage);
            // Any field added here needs a matching read at the same position in readFields.
            output.writeObject(itemPage.items, CollectionSerializers.listOf(PageItem.SERIALIZER)).writeInt(itemPage.position).writeObject(itemPage.pageInfo, ScribeAssociation2.SERIALIZER);
        }
    }
}

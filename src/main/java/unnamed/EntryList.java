/*
 * Immutable value holding a header event name and a list of entry items, built through Builder and
 * written by SERIALIZER. The coder writes the base fields, then the header, then the entries. It
 * reads them back into a fresh Builder in that same order.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class EntryList extends BaseBuilderObject {

    public static final Serializer2<EntryList> SERIALIZER = new EntryListCoder();

    public final EventName header;

    public final List<EntryItem> entries;

    public EntryList(Builder builder) {
        super(builder);
        this.header = builder.header;
        // The list reference is kept as the builder holds it, so a list from setSingleEntry stays
        // immutable; it is null if no entries were set.
        this.entries = builder.entries;
    }

    private static final class EntryListCoder extends BaseBuilderObject.BaseSerializer<EntryList, Builder> {

        protected EntryListCoder() {
            super(0);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The read order here must match serializeObject exactly, or header and entries would
            // be read from the wrong positions.
            super.deserializeToBuilder(input, builder, version);
            builder.setHeader(input.readValue(EventName.getSerializer()));
            builder.setEntries(input.readObject(CollectionSerializers.listSerializer(EntryItem.SERIALIZER)));
        }

        @Override
        protected void serializeObject(Output output, EntryList entryList) throws IOException {
            super.serializeObject(output, entryList);
            output.writeObject(entryList.header, EventName.getSerializer());
            output.writeObject(entryList.entries, CollectionSerializers.listSerializer(EntryItem.SERIALIZER));
        }
    }

    public static final class Builder extends BaseBuilderObject.BaseBuilder<EntryList, Builder> {

        private EventName header;

        private List<EntryItem> entries;

        public Builder setHeader(EventName header) {
            this.header = header;
            return this;
        }

        public Builder setEntries(List<EntryItem> entries) {
            this.entries = entries;
            return this;
        }

        /**
         * Replaces any earlier list with an immutable one-element list.
         */
        public Builder setSingleEntry(EntryItem entry) {
            this.entries = Collections.singletonList(entry);
            return this;
        }

        @Override
        protected EntryList createInstance() {
            return new EntryList(this);
        }
    }
}

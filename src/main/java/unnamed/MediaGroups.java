/*
 * Holds four MediaGroupItem lists plus a list of names, and writes them through a versioned
 * serializer. The constructor turns null item lists into empty ones and copies the names with
 * ImmutableList2.copyOf. In the stream the secondary items come before the primary items, and
 * getAllItems uses that same order. Version 2 adds the quaternary list at the end, so version-1
 * data still reads, with that list empty.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class MediaGroups {
    public final List<String> names;
    public final List<MediaGroupItem> primaryItems;
    public final List<MediaGroupItem> secondaryItems;
    public final List<MediaGroupItem> tertiaryItems;
    public final List<MediaGroupItem> quaternaryItems;

    public MediaGroups(List<MediaGroupItem> primaryItems, List<MediaGroupItem> secondaryItems, List<MediaGroupItem> tertiaryItems, List<MediaGroupItem> quaternaryItems, List<String> names) {
        this.primaryItems = CollectionUtils2.nullToEmpty(primaryItems);
        this.secondaryItems = CollectionUtils2.nullToEmpty(secondaryItems);
        this.tertiaryItems = CollectionUtils2.nullToEmpty(tertiaryItems);
        this.quaternaryItems = CollectionUtils2.nullToEmpty(quaternaryItems);
        this.names = ImmutableList2.copyOf(names);
    }

    /**
     * True only when all four item lists are empty; names are not checked, so a value with names
     * but no items still counts as empty.
     */
    public boolean isEmpty() {
        return primaryItems.isEmpty() && secondaryItems.isEmpty() && tertiaryItems.isEmpty() && quaternaryItems.isEmpty();
    }

    /**
     * Concatenates secondary, primary, tertiary, quaternary rather than in field order; e.g.
     * primary [a] and secondary [b] give [b, a].
     */
    public List<MediaGroupItem> getAllItems() {
        return CollectionUtils2.newListBuilder()
            .addAll(secondaryItems)
            .addAll(primaryItems)
            .addAll(tertiaryItems)
            .addAll(quaternaryItems)
            .build();
    }

    public final static Serializer2<MediaGroups> SERIALIZER = new ItemsSerializer();

    private static class ItemsSerializer extends ObjectSerializer2<MediaGroups> {
        private ItemsSerializer() {
            // 2 is the current version, which deserialize compares against to decide whether a
            // quaternary list follows.
            super(2);
        }

        @Override
        protected MediaGroups deserialize(Input in, int version) throws IOException, ClassNotFoundException {

            // Read in the same order as serialize() writes them: secondary items come first.
            List<MediaGroupItem> secondaryItems = in.readObject(CollectionSerializers.listSerializer(MediaGroupItem.SERIALIZER));
            List<MediaGroupItem> primaryItems = in.readObject(CollectionSerializers.listSerializer(MediaGroupItem.SERIALIZER));
            List<MediaGroupItem> tertiaryItems = in.readObject(CollectionSerializers.listSerializer(MediaGroupItem.SERIALIZER));
            List<String> names = in.readObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.instance()));
            // A stream older than version 2 ends after the names, so the quaternary list is not
            // read and defaults to empty.
            List<MediaGroupItem> quaternaryItems = version < 2 ? CollectionUtils2.emptyList() : in.readObject(CollectionSerializers.listSerializer(MediaGroupItem.SERIALIZER));

            return new MediaGroups(primaryItems, secondaryItems, tertiaryItems, quaternaryItems, names);
        }

        @Override
        protected void serialize(Output out, MediaGroups value) throws IOException {
            // Order must match deserialize exactly: secondary, primary, tertiary, names,
            // quaternary; quaternary is last so the version check can stop before it.
            out.writeObject(value.secondaryItems, CollectionSerializers.listSerializer(MediaGroupItem.SERIALIZER))
               .writeObject(value.primaryItems, CollectionSerializers.listSerializer(MediaGroupItem.SERIALIZER))
               .writeObject(value.tertiaryItems, CollectionSerializers.listSerializer(MediaGroupItem.SERIALIZER))
               .writeObject(value.names, CollectionSerializers.immutableListSerializer(DisplayTypeSerializer.instance()))
               .writeObject(value.quaternaryItems, CollectionSerializers.listSerializer(MediaGroupItem.SERIALIZER));

        }
    }
}

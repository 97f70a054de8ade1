/*
 * Immutable record of an owner, several text fields, media, a sparse array of items, a header item
 * and a description, stored through SERIALIZER. RecordSerializer is created with revision 1. It
 * delegates to the Input constructor for reading and to write for writing, and these two must
 * handle the fields in the same order.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;

public class MessageRecord {

    public static final Serializer2<MessageRecord> SERIALIZER = new RecordSerializer((short) 1);

    public final RecordOwner owner;
    public final String name;
    public final String slug;
    public final RecordMedia media;
    public final String url;
    public final SparseArray<RecordItem> items;
    public final RecordItem header;
    public final String description;

    public MessageRecord(RecordOwner owner, String name, String slug, RecordMedia media, String url,
                         SparseArray<RecordItem> items,
                         RecordItem header, String description) {
        this.owner = owner;
        this.name = name;
        this.slug = slug;
        this.media = media;
        this.url = url;
        this.items = items;
        this.header = header;
        this.description = description;
    }

    /**
     * The read order mirrors write field by field. Changing one without the other misreads every
     * field that follows.
     */
    MessageRecord(Input input, int revision) throws IOException, ClassNotFoundException {
        this.owner = Preconditions2.checkNotNull(RecordOwner.SERIALIZER.deserialize(input));
        this.name = input.readNotNullString();
        this.slug = input.readNotNullString();
        this.media = Preconditions2.checkNotNull(RecordMedia.SERIALIZER.deserialize(input));
        this.url = input.readNotNullString();
        this.items = Preconditions2.checkNotNull(UriSerializer.readSparseArray(input, RecordItem.SERIALIZER));
        this.header = Preconditions2.checkNotNull((RecordItem) RecordItem.SERIALIZER.deserialize(input));
        // Data written before revision 1 has no description, so the field becomes the empty
        // string. Revision 1 and later read it. Example: at revision 0 reading stops after the
        // header.
        this.description = revision >= 1 ? input.readNotNullString() : "";
    }

    void write(Output output) throws IOException {
        RecordOwner.SERIALIZER.serialize(output, this.owner);
        output.writeString(this.name);
        output.writeString(this.slug);
        RecordMedia.SERIALIZER.serialize(output, this.media);
        output.writeString(this.url);
        UriSerializer.writeSparseArray(output, this.items, RecordItem.SERIALIZER);
        RecordItem.SERIALIZER.serialize(output, this.header);
        // The description is always written last, after the header, so a reader at revision 1 or
        // above finds it in that position.
        output.writeString(Preconditions2.orEmptyString(this.description));
    }

    private static class RecordSerializer extends ObjectSerializer2<MessageRecord> {
        RecordSerializer(short revision) {
            super(revision);
        }

        @Override
        protected MessageRecord deserializeObject(Input input, int revision) throws IOException, ClassNotFoundException {
            return new MessageRecord(input, revision);
        }

        @Override
        protected void serializeObject(Output output, MessageRecord message) throws IOException {
            message.write(output);
        }
    }
}

/*
 * Carries the fields of one scribe log item as public mutable fields and turns them into bytes and
 * back. A Builder fills a single item that it creates up front, and its createInstance returns
 * that same instance. The serializer bypasses the Builder and reads straight into a new item. The
 * writer and reader walk the fields in one fixed order: three longs, three ints, twelve strings,
 * two longs, an int, two nested objects, then nudgeId.
 */
package unnamed;

import java.io.IOException;

/**
 * One item of a scribe (client event) log: what the event was about (its id, type and position, a
 * tweet, a name, a key and value, a url) and, for impressions, when it was seen. Loggers fill the
 * public fields directly or through the {@link Builder}; kinds of items with details of their own
 * extend it.
 */
public class ScribeItem {
    /**
     * Shared and holds no state. DEFAULT below is the same object, so both names read and write
     * one layout.
     */
    public static final Serializer2<ScribeItem> SERIALIZER = new ScribeItemSerializer();
    /** The serializer under the name that argument bundles use. */
    public static final Serializer2<ScribeItem> DEFAULT = SERIALIZER;

    public long id;
    public long itemId;
    public long tweetId;
    public int type;
    public int itemType;
    /**
     * -1 is the value an item keeps when setPosition is never called. A read always replaces it
     * with the stored value.
     */
    public int position = -1;
    public String name;
    public String key;
    public String value;
    public String label;
    public String source;
    public String url;
    public String slug;
    public String element;
    public String impressionId;
    public String taskId;
    public String subtaskId;
    public String mediaUrl;
    public String nudgeId;
    public long startTime;
    public long endTime;
    public int displayCount;
    public Boolean highlighted;
    public ClientEventInfo clientEventInfo;
    public RetweetDetails retweetDetails;

    public ScribeItem() {
    }

    public static class Builder extends unnamed.Builder<ScribeItem> {
        /**
         * Created together with the builder, so every setter writes straight into the item that
         * build returns.
         */
        private final ScribeItem item = new ScribeItem();

        public Builder setId(long id) {
            item.id = id;
            return this;
        }

        public Builder setItemId(long itemId) {
            item.itemId = itemId;
            return this;
        }

        public Builder setTweetId(long tweetId) {
            item.tweetId = tweetId;
            return this;
        }

        public Builder setImpressionId(String impressionId) {
            item.impressionId = impressionId;
            return this;
        }

        public Builder setType(int type) {
            item.type = type;
            return this;
        }

        public Builder setItemType(int itemType) {
            item.itemType = itemType;
            return this;
        }

        public Builder setPosition(int position) {
            item.position = position;
            return this;
        }

        public Builder setName(String name) {
            item.name = name;
            return this;
        }

        public Builder setValue(String value) {
            item.value = value;
            return this;
        }

        public Builder setLabel(String label) {
            item.label = label;
            return this;
        }

        public Builder setSource(String source) {
            item.source = source;
            return this;
        }

        public Builder setNudgeId(String nudgeId) {
            item.nudgeId = nudgeId;
            return this;
        }

        public Builder setClientEventInfo(ClientEventInfo clientEventInfo) {
            item.clientEventInfo = clientEventInfo;
            return this;
        }

        @Override
        protected ScribeItem createInstance() {
            // Returns the same item each time, not a copy. A second build yields the same object,
            // and setters called after a build change the item already handed out.
            return item;
        }
    }

    private static final class ScribeItemSerializer extends ObjectSerializer2<ScribeItem> {
        @Override
        protected ScribeItem read(Input input, int version) throws IOException, ClassNotFoundException {
            // The read only knows these fields, so it always produces a plain ScribeItem. A
            // subclass passed to write comes back as its base fields only.
            ScribeItem item = new ScribeItem();
            item.id = input.readLong();
            item.itemId = input.readLong();
            item.tweetId = input.readLong();
            item.type = input.readInt();
            item.itemType = input.readInt();
            item.position = input.readInt();
            item.name = input.readNullableString();
            item.key = input.readNullableString();
            item.value = input.readNullableString();
            item.label = input.readNullableString();
            item.source = input.readNullableString();
            item.url = input.readNullableString();
            item.slug = input.readNullableString();
            item.element = input.readNullableString();
            item.impressionId = input.readNullableString();
            item.taskId = input.readNullableString();
            item.subtaskId = input.readNullableString();
            item.mediaUrl = input.readNullableString();
            // startTime and endTime follow the twelve strings here and in write. Moving either
            // line without the matching one shifts every later field.
            item.startTime = input.readLong();
            item.endTime = input.readLong();
            item.displayCount = input.readInt();
            // Nested objects go through their own serializers with a null mark, so a missing
            // clientEventInfo or retweetDetails reads back as null.
            item.clientEventInfo = input.readNullableObject(ClientEventInfo.SERIALIZER);
            item.retweetDetails = input.readNullableObject(RetweetDetails.SERIALIZER);
            // nudgeId comes after the two nested objects, matching its place at the end of write.
            item.nudgeId = input.readNullableString();
            return item;
        }

        @Override
        protected void write(Output output, ScribeItem item) throws IOException {
            // The calls chain, each returning the output for the next. For example, id=5, itemId=0
            // and tweetId=9 go out as the longs 5, 0, 9 before any int.
            output.writeLong(item.id).writeLong(item.itemId).writeLong(item.tweetId)
                    .writeInt(item.type).writeInt(item.itemType).writeInt(item.position)
                    .writeString(item.name).writeString(item.key).writeString(item.value)
                    .writeString(item.label).writeString(item.source).writeString(item.url)
                    .writeString(item.slug).writeString(item.element).writeString(item.impressionId)
                    .writeString(item.taskId).writeString(item.subtaskId).writeString(item.mediaUrl)
                    .writeLong(item.startTime).writeLong(item.endTime).writeInt(item.displayCount)
                    .writeNullableObject(item.clientEventInfo, ClientEventInfo.SERIALIZER)
                    .writeNullableObject(item.retweetDetails, RetweetDetails.SERIALIZER)
                    .writeString(item.nudgeId);
        }
    }
}

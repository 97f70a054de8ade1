/*
 * Holds a message's timing, participants, display text, flags and attached media, built through
 * MessageItemBuilder and persisted by SERIALIZER. The builder's setters fill its fields, copyFrom
 * can seed them from an existing item, and createInstance passes the builder to the constructor,
 * which copies every field across. The serializer writes fields in one fixed order and reads them
 * back in the same order. Version 3 is the current format, and readInto has a branch that skips
 * two values found in older data. release() clears the callback on each participant.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageItem {
    /**
     * Shared serializer instance, used for both writing and reading items.
     */
    public static final SerializerBase<MessageItem, MessageItemBuilder> SERIALIZER = new Serializer();

    public final long startTime;
    public final long endTime;
    public final int position;
    public final String sourceId;
    public final List<DraftAttachment> participants;
    public final long lastModified;
    public final TwitterUser visibility;
    public final MessageKind kind;
    public final PromotedTweetInfo status;
    /**
     * extra, preview, tags, metadata, ids and source are not final and can be reassigned after
     * construction; all other fields are fixed once built.
     */
    public Collaborators extra;
    public final NotificationMode notificationMode;
    public final AccountKey category;
    public final ResultList owner;
    public final String label;
    public final boolean enabled;
    public final String description;
    public final String subtitle;
    public final String header;
    public final String footer;
    public final String url;
    public final boolean pinned;
    public final boolean archived;
    public final boolean flagged;
    public final FilterType filterType;
    public final String note;
    /**
     * Holds the same map instance the builder held, so later changes made through that builder's
     * setMediaMap show up in this item.
     */
    public final Map<Uri, EditablePendingFleet> mediaMap;
    public NarrowcastType preview;
    public List<String> tags;
    public TweetPreviewInfo metadata;
    public List<Long> ids;
    public MessageSource source;

    /**
     * Assigns each field from the builder. Only participants passes through ActionList.copyOf;
     * every other reference, including mediaMap, is the builder's own object.
     */
    MessageItem(MessageItemBuilder builder) {
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.position = builder.position;
        this.sourceId = builder.sourceId;
        this.participants = ActionList.copyOf(builder.participants);
        this.lastModified = builder.lastModified;
        this.kind = builder.kind;
        this.status = builder.status;
        this.visibility = builder.visibility;
        this.label = builder.label;
        this.owner = builder.owner;
        this.enabled = builder.enabled;
        this.tags = builder.tags;
        this.metadata = builder.metadata;
        this.description = builder.description;
        this.ids = builder.ids;
        this.notificationMode = builder.notificationMode;
        this.category = builder.category;
        this.subtitle = builder.subtitle;
        this.header = builder.header;
        this.pinned = builder.pinned;
        this.footer = builder.footer;
        this.source = builder.source;
        this.url = builder.url;
        this.filterType = builder.filterType;
        this.note = builder.note;
        this.flagged = builder.flagged;
        this.archived = builder.archived;
        this.mediaMap = builder.mediaMap;
        this.preview = builder.preview;
        this.extra = builder.extra;
    }

    /**
     * Runs Assertions.checkThread() before touching the participants, then sets every
     * participant's callback to null. An empty participant list makes this a no-op after the
     * check.
     */
    public void release() {
        Assertions.checkThread();
        for (DraftAttachment item : participants) {
            item.setCallback(null);
        }
    }

    /**
     * The serializer stores these constants through DisplayTypeSerializer.forEnum, not through
     * label, so label is only a lowercase display form.
     */
    public enum NotificationMode {

        OFF("off"), FIRST("first"), SUBSEQUENT("subsequent");

        public final String label;

        NotificationMode(String label) {
            this.label = label;
        }

    }

    /**
     * Unset numeric fields start at 0, booleans at false and references at null. The exceptions
     * are enabled (true), notificationMode (OFF), filterType (NONE), participants (an empty list)
     * and mediaMap (an empty ConcurrentHashMap).
     */
    public static final class MessageItemBuilder extends Builder<MessageItem> {

        long startTime;
        long endTime;
        int position;
        String sourceId;
        List<DraftAttachment> participants = ActionList.empty();
        long lastModified;
        MessageKind kind;
        PromotedTweetInfo status;
        TwitterUser visibility;
        String label;
        ResultList owner;
        List<String> tags;
        TweetPreviewInfo metadata;
        /**
         * The only boolean that defaults to true.
         */
        boolean enabled = true;
        List<Long> ids;
        NotificationMode notificationMode = NotificationMode.OFF;
        String description;
        AccountKey category;
        String subtitle;
        String header;
        boolean pinned;
        String footer;
        MessageSource source;
        String url;
        /**
         * Must stay non-null: writeTo calls filterType.toString() and would throw on null.
         */
        FilterType filterType = FilterType.NONE;
        boolean flagged;
        String note;
        boolean archived;
        NarrowcastType preview;
        Collaborators extra;
        /**
         * A ConcurrentHashMap rejects null keys and values, so putAll in setMediaMap throws if the
         * given map contains any.
         */
        Map<Uri, EditablePendingFleet> mediaMap = new ConcurrentHashMap<>();

        public boolean isFlagged() {
            return flagged;
        }

        public String getUrl() {
            return url;
        }

        public FilterType getFilterType() {
            return filterType;
        }

        public TwitterUser getVisibility() {
            return visibility;
        }

        public long getLastModified() {
            return lastModified;
        }

        public MessageSource getSource() {
            return source;
        }

        public long getEndTime() {
            return endTime;
        }

        public Collaborators getExtra() {
            return extra;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getHeader() {
            return header;
        }

        public String getLabel() {
            return label;
        }

        public String getSourceId() {
            return sourceId;
        }

        public List<DraftAttachment> getParticipants() {
            return participants;
        }

        public MessageKind getKind() {
            return kind;
        }

        public String getFooter() {
            return footer;
        }

        public NarrowcastType getPreview() {
            return preview;
        }

        public ResultList getOwner() {
            return owner;
        }

        public List<Long> getIds() {
            return ids;
        }

        public MessageItemBuilder setEnabled(boolean z) {
            enabled = z;
            return this;
        }

        public MessageItemBuilder setArchived(boolean z) {
            archived = z;
            return this;
        }

        public MessageItemBuilder setPinned(boolean z) {
            pinned = z;
            return this;
        }

        public MessageItemBuilder setDescription(String str) {
            description = str;
            return this;
        }

        public Map<Uri, EditablePendingFleet> getMediaMap() {
            return mediaMap;
        }

        /**
         * Replaces the contents in place instead of swapping the map. For example, passing a
         * two-entry map leaves exactly those two entries, and passing null leaves the map empty.
         */
        public MessageItemBuilder setMediaMap(Map<Uri, EditablePendingFleet> map) {
            mediaMap.clear();
            if (map != null) {
                mediaMap.putAll(map);
            }
            return this;
        }

        public MessageItemBuilder setUrl(String str) {
            url = str;
            return this;
        }

        public MessageItemBuilder setStatus(PromotedTweetInfo promotedTweetInfo) {
            status = promotedTweetInfo;
            return this;
        }

        public MessageItemBuilder setFilterType(FilterType filterType) {
            this.filterType = filterType;
            return this;
        }

        public MessageItemBuilder setPreview(NarrowcastType narrowcastType) {
            preview = narrowcastType;
            return this;
        }

        public MessageItemBuilder setEndTime(long j) {
            endTime = j;
            return this;
        }

        @Override
        protected MessageItem createInstance() {
            return new MessageItem(this);
        }

        public MessageItemBuilder setVisibility(TwitterUser tweet3) {
            visibility = tweet3;
            return this;
        }

        public MessageItemBuilder setMetadata(TweetPreviewInfo tweetPreviewInfo) {
            metadata = tweetPreviewInfo;
            return this;
        }

        public MessageItemBuilder setFlagged(boolean z) {
            flagged = z;
            return this;
        }

        public MessageItemBuilder setIds(List<Long> list) {
            ids = list;
            return this;
        }

        public MessageItemBuilder setOwner(ResultList resultList) {
            owner = resultList;
            return this;
        }

        public MessageItemBuilder setStartTime(long j) {
            startTime = j;
            return this;
        }

        public MessageItemBuilder setExtra(Collaborators collaborators) {
            extra = collaborators;
            return this;
        }

        public MessageItemBuilder setTags(List<String> list) {
            tags = list;
            return this;
        }

        public MessageItemBuilder setLabel(String str) {
            label = str;
            return this;
        }

        public MessageItemBuilder setKind(MessageKind kind) {
            this.kind = kind;
            return this;
        }

        public MessageItemBuilder setParticipants(List<DraftAttachment> list) {
            // Passes the list through ActionList.copyOf; the constructor does so again when the
            // item is built.
            participants = ActionList.copyOf(list);
            return this;
        }

        public MessageItemBuilder setSource(MessageSource source) {
            this.source = source;
            return this;
        }

        public MessageItemBuilder setCategory(AccountKey accountKey) {
            category = accountKey;
            return this;
        }

        public MessageItemBuilder setHeader(String str) {
            header = str;
            return this;
        }

        public MessageItemBuilder setNotificationMode(NotificationMode notificationMode) {
            this.notificationMode = notificationMode;
            return this;
        }

        public MessageItemBuilder setFooter(String str) {
            footer = str;
            return this;
        }

        public MessageItemBuilder setSubtitle(String str) {
            subtitle = str;
            return this;
        }

        public MessageItemBuilder setLastModified(long j) {
            lastModified = j;
            return this;
        }

        public MessageItemBuilder setNote(String str) {
            note = str;
            return this;
        }

        public MessageItemBuilder setSourceId(String str) {
            sourceId = str;
            return this;
        }

        /**
         * Assigns every field by reference. participants skips copyOf, and mediaMap becomes the
         * source item's own map, so a later setMediaMap on this builder clears and refills the map
         * that item holds.
         */
        public MessageItemBuilder copyFrom(MessageItem messageItem) {
            startTime = messageItem.startTime;
            endTime = messageItem.endTime;
            position = messageItem.position;
            lastModified = messageItem.lastModified;
            sourceId = messageItem.sourceId;
            participants = messageItem.participants;
            kind = messageItem.kind;
            status = messageItem.status;
            visibility = messageItem.visibility;
            label = messageItem.label;
            owner = messageItem.owner;
            enabled = messageItem.enabled;
            tags = messageItem.tags;
            metadata = messageItem.metadata;
            ids = messageItem.ids;
            notificationMode = messageItem.notificationMode;
            category = messageItem.category;
            subtitle = messageItem.subtitle;
            header = messageItem.header;
            pinned = messageItem.pinned;
            footer = messageItem.footer;
            source = messageItem.source;
            url = messageItem.url;
            filterType = messageItem.filterType;
            flagged = messageItem.flagged;
            note = messageItem.note;
            archived = messageItem.archived;
            mediaMap = messageItem.mediaMap;
            preview = messageItem.preview;
            extra = messageItem.extra;
            return this;
        }

        public MessageItemBuilder setPosition(int i) {
            position = i;
            return this;
        }

    }

    private static class Serializer extends SerializerBase<MessageItem, MessageItemBuilder> {

        /**
         * Passes 3 as the current format version; readInto receives the version of the stored data
         * as i and branches on it.
         */
        Serializer() {
            super(3);
        }

        @Override
        protected MessageItemBuilder createBuilder() {
            return new MessageItemBuilder();
        }

        @Override
        protected void readInto(Input input, MessageItemBuilder messageItemBuilder, int i) throws IOException, ClassNotFoundException {
            messageItemBuilder
                .setStartTime(input.readLong())
                .setSourceId(input.readString())
                .setParticipants(input.readObject(CollectionSerializers.listSerializer(DraftAttachment.SERIALIZER)))
                .setLastModified(input.readLong())
                .setKind(input.readObject(MessageKind.SERIALIZER));
            // In data below version 3, a list of longs and one long sit between kind and status.
            // They are consumed here so that status is read from the right position, while version
            // 3 data goes straight to status.
            if (i < 3) {
                // older versions stored two more values, which are read and dropped
                input.readObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG));
                input.readLong();
            }
            // NotificationMode is read with the same forEnum serializer that writeTo uses, and
            // filterType is rebuilt with FilterType.valueOf from the name that writeTo stored, so
            // an unknown name throws IllegalArgumentException. mediaMap goes through setMediaMap,
            // which copies the decoded entries into the builder's existing map.
            messageItemBuilder
                .setStatus(input.readObject(PromotedTweetInfo.SERIALIZER))
                .setVisibility(input.readObject(TwitterUser.SERIALIZER))
                .setLabel(input.readString())
                .setOwner(input.readObject(ResultList.SERIALIZER))
                .setEnabled(input.readBoolean())
                .setTags(input.readObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)))
                .setMetadata(input.readObject(TweetPreviewInfo.SERIALIZER))
                .setDescription(input.readString())
                .setIds(input.readObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG)))
                .setEndTime(input.readLong())
                .setPosition(input.readInt())
                .setNotificationMode((NotificationMode) DisplayTypeSerializer.forEnum(NotificationMode.class).read(input))
                .setCategory(input.readObject(AccountKey.SERIALIZER))
                .setSubtitle(input.readString())
                .setHeader(input.readString())
                .setPinned(input.readBoolean())
                .setFooter(input.readString())
                .setSource(input.readObject(MessageSource.SERIALIZER))
                .setUrl(input.readString())
                .setFilterType(FilterType.valueOf(input.readString()))
                .setNote(input.readString())
                .setArchived(input.readBoolean())
                .setFlagged(input.readBoolean())
                .setMediaMap(
                    (Map<Uri, EditablePendingFleet>) CollectionSerializers.mapSerializer(
                        UriSerializer.INSTANCE,
                        EditablePendingFleet.PendingFleetSerializer.INSTANCE).read(input)
                )
                .setPreview(input.readObject(NarrowcastType.SERIALIZER))
                .setExtra(input.readObject(Collaborators.SERIALIZER));
        }

        @Override
        protected void writeTo(Output output, MessageItem messageItem) throws IOException {
            // This order defines the stored format, and readInto mirrors it. An added field has to
            // be written and read at the same position, and a layout change needs a higher version
            // in the constructor plus a matching branch in readInto, as the one for versions below
            // 3 does.
            output
                .writeLong(messageItem.startTime)
                .writeString(messageItem.sourceId)
                .writeObject(messageItem.participants, CollectionSerializers.listSerializer(DraftAttachment.SERIALIZER))
                .writeLong(messageItem.lastModified)
                .writeObject(messageItem.kind, MessageKind.SERIALIZER)
                .writeObject(messageItem.status, PromotedTweetInfo.SERIALIZER)
                .writeObject(messageItem.visibility, TwitterUser.SERIALIZER)
                .writeString(messageItem.label)
                .writeObject(messageItem.owner, ResultList.SERIALIZER)
                .writeBoolean(messageItem.enabled)
                .writeObject(messageItem.tags, CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING))
                .writeObject(messageItem.metadata, TweetPreviewInfo.SERIALIZER)
                .writeString(messageItem.description)
                .writeObject(messageItem.ids, CollectionSerializers.listSerializer(DisplayTypeSerializer.LONG))
                .writeLong(messageItem.endTime)
                .writeInt(messageItem.position)
                .writeObject(messageItem.notificationMode, DisplayTypeSerializer.forEnum(NotificationMode.class))
                .writeObject(messageItem.category, AccountKey.SERIALIZER)
                .writeString(messageItem.subtitle)
                .writeString(messageItem.header)
                .writeBoolean(messageItem.pinned)
                .writeString(messageItem.footer)
                .writeObject(messageItem.source, MessageSource.SERIALIZER)
                .writeString(messageItem.url)
                .writeString(messageItem.filterType.toString())
                .writeString(messageItem.note)
                .writeBoolean(messageItem.archived)
                .writeBoolean(messageItem.flagged)
                .writeObject(
                    messageItem.mediaMap,
                    CollectionSerializers.mapSerializer(UriSerializer.INSTANCE, EditablePendingFleet.PendingFleetSerializer.INSTANCE))
                .writeObject(messageItem.preview, NarrowcastType.SERIALIZER)
                .writeObject(messageItem.extra, Collaborators.SERIALIZER);
        }
    }
}

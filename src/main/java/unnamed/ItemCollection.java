/*
 * Mutable editor for a MessageItem. A MessageItem.MessageItemBuilder holds the scalar fields and a
 * media map keyed by item Uri, while this class keeps its own ordered list of DraftAttachment
 * entries that are unique by Uri. Most setters and getters forward to the builder under different
 * names. The predicates combine caption, quote, metrics and items to decide whether the draft is
 * empty, text-only or displayable. toBuilder copies the list into the builder and builds a
 * MessageItem, and the serializer writes that MessageItem and later rebuilds an editor from it.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ItemCollection {

    /**
     * Serialized form is a single MessageItem written with MessageItem.SERIALIZER, so this class
     * adds no fields of its own to the stream.
     */
    public static final Serializer2<ItemCollection> SERIALIZER =
            new ItemCollectionSerializer();

    private final MessageItem.MessageItemBuilder builder;
    /**
     * Order matters (moveItem, getItems); uniqueness by uri is kept by putItem replacing an
     * existing entry instead of appending.
     */
    private final List<DraftAttachment> items;

    public ItemCollection() {
        this.items = new ArrayList<>(4);
        this.builder = new MessageItem.MessageItemBuilder();

        // The caption (source id) starts as an empty string rather than null; isBlank treats it as
        // blank either way.
        builder.setSourceId("");
    }

    private ItemCollection(final ItemCollectionBuilder items) {
        this.items = new ArrayList<>(4);
        this.builder = new MessageItem.MessageItemBuilder();
        // Used by the serializer: builder state comes from the deserialized config, then the
        // participants and media map are copied into this editor's list and map.
        this.builder.copyFrom(Preconditions2.checkNotNull(ItemCollectionBuilder.getConfig(items)));
        this.items.addAll(builder.getParticipants());
        builder.getMediaMap().putAll(ItemCollectionBuilder.getConfig(items).mediaMap);
    }

    public ItemCollection(final MessageItem items) {
        // this() runs first so the list and builder exist before copyFrom overwrites the builder's
        // fields.
        this();
        this.builder.copyFrom(items);
        this.items.addAll(items.participants);
        builder.getMediaMap().putAll(items.mediaMap);
    }

    /**
     * Linear scan returning the first item whose uri equals the argument, or -1; each stored item
     * needs a non-null uri, since equals is called on it.
     */
    private int indexOf(final Uri uri) {
        for (int i = 0, len = items.size(); i < len; i++) {
            if (items.get(i).uri.equals(uri)) return i;
        }
        return -1;
    }

    public TwitterUser getMetrics() {
        return builder.getVisibility();
    }

    public long getDuration() {
        final TwitterUser tweetCollection = builder.getVisibility();
        // -1 marks "no metrics"; hasDuration tests for this value.
        return tweetCollection != null ? tweetCollection.getTweet().getCreatedAtMillis() : -1;
    }

    public long getStartTime() {
        return builder.getLastModified();
    }

    public VideoInfo getVideo() {
        return builder.getSource();
    }

    public long getCreatedAt() {
        return builder.getEndTime();
    }

    public String getCaption() {
        return builder.getSourceId();
    }

    public boolean isRenderable() {
        final String uri = getId();
        return !(StringChecks.isNullOrEmpty(uri)
                || StringChecks.equal(uri, "tombstone://card"));
    }

    /**
     * hasContent and hasNoMedia test the same three conditions, so each is always the negation of
     * the other.
     */
    public boolean hasContent() {
        return hasInnerCard() || hasDuration() || !getItems().isEmpty();
    }

    public boolean containsItem(final Uri uri) {
        return indexOf(uri) != -1;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    public boolean hasCard() {
        return builder.getExtra() != null;
    }

    public boolean hasInnerCard() {
        return getQuote() != null;
    }

    public boolean hasDuration() {
        return getDuration() != -1;
    }

    public boolean hasStartTime() {
        return builder.getLastModified() > 0;
    }

    /**
     * Uses TextUtils.isEmpty, so a whitespace-only caption counts as text here, while isBlank
     * trims and treats it as blank.
     */
    public boolean isEmpty2() {
        return items.isEmpty() &&
                TextUtils.isEmpty(builder.getSourceId()) &&
                builder.getOwner() == null &&
                builder.getVisibility() == null;
    }

    public boolean isPlainText() {
        // Adds the no-metrics condition to isTextOnly.
        return isTextOnly() && builder.getVisibility() == null;
    }

    public boolean isTextOnly() {
        // True when there are no items, the caption is blank after trimming, and the quote is
        // absent or blank.
        return items.isEmpty() &&
                isBlank() &&
                (builder.getOwner() == null || builder.getOwner().isBlank());
    }

    public boolean hasOnlyText(final String text) {
        // Requires the caption to equal the given text via StringChecks.equal and nothing else to
        // be attached.
        return items.isEmpty() &&
                StringChecks.equal(builder.getSourceId(), text) &&
                builder.getOwner() == null &&
                builder.getVisibility() == null;
    }

    public boolean isMediaOnly() {
        // Metrics must be present while caption, positive start time, quote and items are all
        // absent.
        return builder.getVisibility() != null &&
                isBlank() && !hasStartTime() &&
                !hasInnerCard() && items.isEmpty();
    }

    public boolean isBlank() {
        final String text = getCaption();
        return text == null || text.trim().isEmpty();
    }

    /**
     * Rejects plain text; the caption must be blank or pass TextValidator; at most 4 items; a
     * quote needs valid media and a non-blank caption (&& binds tighter than ||). Example: caption
     * "hi" that validates, 2 items and no quote gives true, since the items make it not plain
     * text.
     */
    public boolean isSimpleThread() {
        final boolean isTextBlank = isBlank();

        return !isPlainText() &&
                (isTextBlank || TextValidator.validate(getCaption()).valid) &&
                (getItems().size() <= 4) &&
                (!hasInnerCard() || TextValidator.INSTANCE.isMediaValid(getQuote()) && !isTextBlank);
    }

    /**
     * Removes by equals and then inserts, so toIndex refers to the list after removal and must lie
     * between 0 and that size, or ArrayList.add throws IndexOutOfBoundsException; an item not
     * already present is simply inserted.
     */
    public void moveItem(final DraftAttachment item, final int toIndex) {
        items.remove(item);
        items.add(toIndex, item);
    }


    /**
     * Each item's pending fleet is cleared before the list is emptied; the builder's media map is
     * left untouched.
     */
    public void clearItems() {
        for (int i = 0, len = items.size(); i < len; i++) {
            final DraftAttachment item = items.get(i);
            item.setPendingFleet(null);
        }
        items.clear();
    }


    /**
     * Removes the item and its media map entry together, keeping the two in step; returns null and
     * changes nothing when the uri is absent.
     */
    public DraftAttachment removeItem(final Uri uri) {
        final int position = indexOf(uri);
        if (position == -1) {
            return null;
        } else {
            builder.getMediaMap().remove(uri);
            return items.remove(position);
        }
    }

    /**
     * Goes through addItem, so input items sharing a uri collapse: the later one replaces the
     * earlier one at the earlier one's position.
     */
    public void replaceItems(final Collection<DraftAttachment> items) {
        clearItems();
        for (DraftAttachment item : items) {
            addItem(item);
        }
    }

    public void setSettings(final MessageItem.NotificationMode settings) {
        builder.setNotificationMode(settings);
    }

    public DraftAttachment addItem(final DraftAttachment item) {
        return putItem(item, null);
    }

    public void setTitle(final String title) {
        builder.setSubtitle(title);
    }

    /**
     * The media map is updated before the lookup; a null pendingFleet leaves any existing map
     * entry for that uri in place. Returns the replaced item, or null when the uri was new.
     */
    public DraftAttachment putItem(final DraftAttachment item, final EditablePendingFleet pendingFleet) {
        if (pendingFleet != null) {
            builder.getMediaMap().put(item.uri, pendingFleet);
        }
        final int pos = indexOf(item.uri);
        if (pos == -1) {
            items.add(item);
            return null;
        } else {
            return items.set(pos, item);
        }
    }

    public void setCard(final Collaborators card) {
        builder.setExtra(card);
    }

    public boolean isDisplayable() {
        // Delegates with FileType.UNKNOWN.
        return isDisplayable(FileType.UNKNOWN);
    }

    public void setLink(final String url) {
        builder.setUrl(url);
    }

    public boolean isDisplayable(final FileType fileType) {
        return AttachmentValidator.isValidAttachmentSet(
                hasInnerCard(),
                isRenderable(),
                fileType,
                items);
    }


    public void setSensitive(final boolean sensitive) {
        builder.setFlagged(sensitive);
    }

    public boolean hasNoMedia() {
        return !(hasInnerCard() || hasDuration() || !getItems().isEmpty());
    }

    public void setMuted(final boolean muted) {
        builder.setArchived(muted);
    }

    public boolean isUnavailable() {
        // Unavailable means nothing renderable, no duration, no items, no quote, and a user that
        // is not a ColoredNarrowcastType.
        return !isRenderable() &&
                !hasDuration() &&
                getItems().isEmpty() &&
                !hasInnerCard() && !(getUser() instanceof NarrowcastType.ColoredNarrowcastType);
    }

    public void setTimestamp(final long timestamp) {
        builder.setStartTime(timestamp);
    }

    public DraftAttachment getItem(final Uri key) {
        final int position = indexOf(key);
        return position == -1 ? null : items.get(position);
    }


    public void setMedia(final Map<Uri, EditablePendingFleet> media) {
        builder.setMediaMap(media);
    }


    public List<DraftAttachment> getItems() {
        // Returns the live list, so direct changes through it skip the media-map bookkeeping done
        // by putItem and removeItem.
        return items;
    }

    public void setLanguage(final String language) {
        builder.setFooter(language);
    }

    public String getId() {
        return builder.getLabel();
    }

    public void setIds(final List<Long> itemIds) {
        builder.setIds(itemIds);
    }


    public Collaborators getCard() {
        return builder.getExtra();
    }

    public void setAuthor(final Author type) {
        builder.setKind(type);
    }


    public String getTitle() {
        return builder.getSubtitle();
    }

    public void setSubtitle(final String title) {
        builder.setSecondaryTitle(title);
    }


    public boolean isPinned() {
        return builder.isFlagged();
    }

    public void setUser(final NarrowcastType users) {
        builder.setPreview(users);
    }

    public long getCount() {
        return builder.getStartTime();
    }

    public void setLabel(final String label) {
        builder.setLabel(label);
    }

    public MessageItem toBuilder() {
        // Pushes the current list into the builder first, so the built MessageItem reflects the
        // latest adds, removes and moves.
        builder.setParticipants(items);
        return builder.build();
    }

    public void setSummary(final String summary) {
        builder.setHeader(summary);
    }


    public List<EditableMedia<? extends MediaFile>> getEditableMedia() {
        // Keeps item order; items whose cast media is null are skipped, so the result can be
        // shorter than the list.
        final List<EditableMedia<? extends MediaFile>> list = new LinkedList<>();
        for (DraftAttachment item : items) {
            final EditableMedia<? extends MediaFile> media =
                    (EditableMedia<? extends MediaFile>) CastUtils.cast(item.getMedia(3));
            if (media != null) {
                list.add(media);
            }
        }
        return list;
    }

    public void setQuote(final ResultList quote) {
        builder.setOwner(quote);
    }

    public EditablePendingFleet getMedia(final Uri itemUri) {
        return builder.getMediaMap().get(itemUri);
    }

    public void setDescription(final String resultsUrl) {
        builder.setDescription(resultsUrl);
    }

    public Map<Uri, EditablePendingFleet> getMediaMap() {
        return builder.getMediaMap();
    }

    public void setAttributes(final FilterType attributes) {
        builder.setFilterType(attributes);
    }

    public List<Long> getIds() {
        return builder.getIds();
    }

    public void setLayout(final PromotedTweetInfo layout) {
        builder.setStatus(layout);
    }


    public Author getAuthor() {
        return builder.getKind();
    }

    public void setMetrics(final TwitterUser metrics) {
        builder.setVisibility(metrics);
    }

    public void setCreatedAt(final long createdAt) {
        builder.setEndTime(createdAt);
    }

    public String getLanguage() {
        return builder.getFooter();
    }

    public void setVideo(final VideoInfo video) {
        builder.setSource(video);
    }

    public NarrowcastType getUser() {
        return builder.getPreview();
    }

    public void setCount(final long count) {
        builder.setPosition(count);
    }

    public String getSummary() {
        return builder.getHeader();
    }

    public void setTags(final List<String> tags) {
        builder.setTags(tags);
    }

    public ResultList getQuote() {
        return builder.getOwner();
    }

    public void setKeyword(final String keyword) {
        // The keyword passes through Preconditions2.orEmptyString before being stored as the
        // source id that getCaption returns.
        builder.setSourceId(Preconditions2.orEmptyString(keyword));
    }

    public String getDescription() {
        return builder.getUrl();
    }

    public void setStyle(final TweetPreviewInfo style) {
        builder.setMetadata(style);
    }

    public FilterType getAttributes() {
        return builder.getFilterType();
    }

    public void setItemsAndPruneMedia(final List<DraftAttachment> items) {
        // Collects the new uris, then drops media map entries whose uri is not among them.
        Set<Uri> keys = new HashSet<>();
        for (DraftAttachment item : items) {
            keys.add(item.uri);
        }
        // Iterates over a copy of the key set, since removing from the map while iterating its own
        // key set would throw ConcurrentModificationException.
        for (Uri key : new ArrayList<>(builder.getMediaMap().keySet())) {
            if (!keys.contains(key)) {
                builder.getMediaMap().remove(key);
            }
        }

        // Unlike replaceItems, this keeps duplicate uris as given and does not clear pending
        // fleets on the old items.
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Holds the deserialized MessageItem; setConfig must be called before createInstance, because
     * the private constructor reads config.mediaMap directly.
     */
    public static final class ItemCollectionBuilder extends Builder<ItemCollection> {

        private MessageItem config;

        static MessageItem getConfig(final ItemCollectionBuilder items) {
            return items.config;
        }

        @Override
        protected ItemCollection createInstance() {
            return new ItemCollection(this);
        }

        public ItemCollectionBuilder setConfig(final MessageItem config) {
            this.config = config;
            return this;
        }
    }

    private static final class ItemCollectionSerializer extends
            Serializer<ItemCollection, ItemCollectionBuilder> {

        @Override
        protected ItemCollectionBuilder createBuilder() {
            return new ItemCollectionBuilder();
        }

        @Override
        protected void readInto(final Input input,
                                final ItemCollectionBuilder builder,
                                final int version) throws IOException, ClassNotFoundException {
            // The version is ignored; the whole state is read back as one MessageItem.
            builder.setConfig(input.read(MessageItem.SERIALIZER));

        }

        @Override
        protected void write(final Output output,
                             final ItemCollection object) throws IOException {
            // toBuilder syncs the item list into the builder, so the written MessageItem includes
            // the current items.
            output.write(object.toBuilder(), MessageItem.SERIALIZER);
        }
    }
}

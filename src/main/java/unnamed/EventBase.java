/*
 * Base type for events, built through a self-typed builder and read through static helpers. A
 * builder starts empty or copies every field from an existing event. The protected constructor
 * copies the builder's values, requiring non-null title and subtitle, and takes the version from
 * the subclass. Optional data is reached through small Source interfaces: each static getter
 * checks whether the event implements the interface and otherwise returns null or an empty list.
 * Every field is final except updatedAt and expiresAt, which can change after construction.
 */
package unnamed;

import java.util.List;

public abstract class EventBase {
    public final FeedbackInfo category;
    public final long createdAt;
    public final EventState state;
    public final ClientEventInfo owner;
    /**
     * Given by the subclass constructor, not the builder, so the copy constructor does not carry
     * it over.
     */
    public final int version;
    public final DataFormat kind;
    /**
     * The builder has no setter for this field; its only value comes from the copy constructor.
     */
    public final String subjectId;
    public final int priority;
    public final boolean hidden;
    public final long sortKey;
    public final String label;
    public final boolean pinned;
    public final String subtitle;
    public final TreeEntry extras;
    public final String title;
    /**
     * The builder has no setter for this field either, so a new builder leaves it at -1 unless it
     * is copied from an event.
     */
    public long updatedAt;
    public long expiresAt;

    public interface AttachmentMarker extends Marker {
    }

    public interface CandidatesSource {
        List<InterestTopic> getTopics();
    }

    public interface AttachmentsSource {
        List<ComposeDraft> getDrafts();
    }

    public interface CategoryMarker extends Marker {
    }

    public interface CategoryItemSource {
        PromotedTweetInfo getCategoryItem();
    }

    public interface ItemMarker extends Marker {
    }

    public interface Host extends Marker {
    }

    public interface LabelSource {
        String getLabel();
    }

    public interface BundlesSource {
        List<TwitterList> getBundles();
    }

    /**
     * Empty tag interface that the Attachment, Category, Item and Host markers extend.
     */
    public interface Marker {
    }

    /**
     * The Source interfaces below are read by the static getters at the end of the class, each of
     * which checks for its interface with instanceof.
     */
    public interface PrimaryItemsSource {
        List<ApiTweet> getTweets();
    }

    public interface SecondaryItemsSource {
        List<TwitterUser> getUsers();
    }

    public interface AuxiliaryItemsSource {
        List<AuxiliaryItem> getAuxiliaryItems();
    }

    public interface SubtitleSource {
        String getSubtitle();
    }

    /**
     * B is the concrete builder type, so every setter returns B and chained calls keep the
     * subclass's own setters.
     */
    public abstract static class Builder<T extends EventBase, B extends Builder> extends ObjectBuilder<T> {
        FeedbackInfo category;
        /**
         * A createdAt of 0 already passes the createdAt >= 0 check in isValidBase.
         */
        long createdAt = 0;
        DataFormat kind;
        long updatedAt = -1;
        ClientEventInfo owner;

        EventState state;
        String subjectId;
        int priority = 0;
        /**
         * Long.MAX_VALUE is the sortKey whenever none is set or copied.
         */
        long sortKey = Long.MAX_VALUE;
        String label;
        boolean pinned;
        long expiresAt = -1;
        TreeEntry extras;
        String subtitle;
        String title;
        boolean hidden;

        /**
         * Copies all sixteen builder fields from the event, including updatedAt and subjectId,
         * which have no setters.
         */
        public Builder(EventBase base) {
            this.title = base.title;
            this.subtitle = base.subtitle;
            this.createdAt = base.createdAt;
            this.updatedAt = base.updatedAt;
            this.expiresAt = base.expiresAt;
            this.owner = base.owner;
            this.category = base.category;
            this.kind = base.kind;
            this.state = base.state;
            this.subjectId = base.subjectId;
            this.priority = base.priority;
            this.hidden = base.hidden;
            this.sortKey = base.sortKey;
            this.label = base.label;
            this.pinned = base.pinned;
            this.extras = base.extras;
        }

        public Builder() {
        }

        @Override
        public boolean isValidBase() {
            // Needs a non-empty title, a non-empty subtitle and a createdAt that is not negative.
            // For example, title "A" with a null subtitle fails unless validate has already copied
            // the title across.
            return StringUtilsKt.isNotEmpty(this.title) && StringUtilsKt.isNotEmpty(this.subtitle) && this.createdAt >= 0;
        }

        @Override
        public void validate() {
            // Fall back to the title when no subtitle was given
            if (StringUtilsKt.isNullOrEmpty(this.subtitle)) {
                // If the title is also null or empty, the subtitle ends up with that same value.
                this.subtitle = this.title;
            }
        }

        public B setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            // Returns this builder typed as B through an unchecked cast; every setter below does
            // the same.
            return (B) CastUtils.cast(this);

        }

        public B setExpiresAt(long expiresAt) {
            this.expiresAt = expiresAt;
            return (B) CastUtils.cast(this);
        }

        public B setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return (B) CastUtils.cast(this);
        }

        public B setTitle(String title) {
            this.title = title;
            return (B) CastUtils.cast(this);
        }

        public B setPriority(int priority) {
            this.priority = priority;
            return (B) CastUtils.cast(this);
        }

        public B setState(EventState state) {
            this.state = state;
            return (B) CastUtils.cast(this);
        }

        public B setKind(DataFormat kind) {
            this.kind = kind;
            return (B) CastUtils.cast(this);
        }

        public B setOwner(ClientEventInfo owner) {
            this.owner = owner;
            return (B) CastUtils.cast(this);
        }

        public B setCategory(FeedbackInfo category) {
            this.category = category;
            return (B) CastUtils.cast(this);
        }

        public B setSortKey(long sortKey) {
            this.sortKey = sortKey;
            return (B) CastUtils.cast(this);
        }

        public B setLabel(String label) {
            this.label = label;
            return (B) CastUtils.cast(this);
        }

        public B setHidden(boolean hidden) {
            this.hidden = hidden;
            return (B) CastUtils.cast(this);
        }

        public B setExtras(TreeEntry extras) {
            this.extras = extras;
            return (B) CastUtils.cast(this);
        }

        public B setPinned(boolean pinned) {
            this.pinned = pinned;
            return (B) CastUtils.cast(this);
        }
    }

    protected EventBase(Builder builder, int version) {
        // Title and subtitle go through Preconditions2.checkNotNull, while every other builder
        // value is taken as it is and may be null.
        this.title = Preconditions2.checkNotNull(builder.title);
        this.subtitle = Preconditions2.checkNotNull(builder.subtitle);
        this.createdAt = builder.createdAt;
        this.updatedAt = builder.updatedAt;
        this.expiresAt = builder.expiresAt;
        this.category = builder.category;
        this.kind = builder.kind;
        this.owner = builder.owner;
        this.state = builder.state;
        this.subjectId = builder.subjectId;
        this.version = version;
        this.priority = builder.priority;
        this.hidden = builder.hidden;
        this.sortKey = builder.sortKey;
        this.label = builder.label;
        this.pinned = builder.pinned;
        this.extras = builder.extras;
    }

    /**
     * Always true here; subclasses may override it.
     */
    public boolean isEnabled() {
        return true;
    }

    public static PromotedTweetInfo getCategoryItem(EventBase event) {
        // A null event fails the instanceof check, so this returns null, as the other single-value
        // getters do. The list getters return ActionList.emptyList() instead.
        if (event instanceof CategoryItemSource) {
            return ((CategoryItemSource) CastUtils.cast(event)).getCategoryItem();
        }
        return null;
    }

    public static String getSubtitleText(EventBase event) {
        if (event instanceof SubtitleSource) {
            return ((SubtitleSource) CastUtils.cast(event)).getSubtitle();
        }
        return null;
    }

    public static List<InterestTopic> getCandidates(EventBase event) {
        if (event instanceof CandidatesSource) {
            return ((CandidatesSource) CastUtils.cast(event)).getTopics();
        }
        return ActionList.emptyList();
    }

    public static List<TwitterList> getBundles(EventBase event) {
        if (event instanceof BundlesSource) {
            return ((BundlesSource) CastUtils.cast(event)).getBundles();
        }
        return ActionList.emptyList();
    }

    public static List<ComposeDraft> getAttachments(EventBase event) {
        if (event instanceof AttachmentsSource) {
            return ((AttachmentsSource) CastUtils.cast(event)).getDrafts();
        }
        return ActionList.emptyList();
    }

    public static String getLabelText(EventBase event) {
        if (event instanceof LabelSource) {
            return ((LabelSource) CastUtils.cast(event)).getLabel();
        }
        return null;
    }

    public static List<ApiTweet> getPrimaryItems(EventBase event) {
        if (event instanceof PrimaryItemsSource) {
            return ((PrimaryItemsSource) CastUtils.cast(event)).getTweets();
        }
        return ActionList.emptyList();
    }

    public static List<TwitterUser> getSecondaryItems(EventBase event) {
        if (event instanceof SecondaryItemsSource) {
            return ((SecondaryItemsSource) CastUtils.cast(event)).getUsers();
        }
        return ActionList.emptyList();
    }
}

package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One item of a timeline (a tweet, a user, a card, a carousel, ...), made by its {@link Builder}. Every
 * item has an id; where the timeline gave them, it also carries its entry id, its sort index, the
 * client-event info that scribe logging reports for it, the type of the timeline that shows it, its
 * position there, the server's feedback options for it and its debug text.
 */
public class TimelineItem6 {

    public final long itemId;
    public final String entryId;
    public final long sortIndex;
    public final ClientEventInfo clientEventInfo;
    /** Whether the item is left out of impression counting. */
    public final boolean excluded;
    public final int timelineType;
    /** The item's position in its timeline, under which its action sheet finds it again. */
    public final long caretPosition;
    /** The server's feedback options for the item (such as "Moderate"), in its order; empty where it gave none. */
    public final List<NavigationItem.ItemDetails> feedbackActionPrompts;
    /** The debug text that the timeline gave with the item (its debug dialog shows it), or null. */
    public final String text;

    protected TimelineItem6(Builder<?, ?> builder) {
        this.itemId = builder.itemId;
        this.entryId = builder.entryId;
        this.sortIndex = builder.sortIndex;
        this.clientEventInfo = builder.clientEventInfo;
        this.excluded = builder.excluded;
        this.timelineType = builder.timelineType;
        this.caretPosition = builder.caretPosition;
        this.feedbackActionPrompts = builder.feedbackActionPrompts;
        this.text = builder.text;
    }

    public long getItemId() {
        return itemId;
    }

    public long getId() {
        return itemId;
    }

    public String getEntryId() {
        return entryId;
    }

    public long getSortIndex() {
        return sortIndex;
    }

    public ClientEventInfo getClientEventInfo() {
        return clientEventInfo;
    }

    public int getTimelineType() {
        return timelineType;
    }

    public boolean hasFeedbackDetails() {
        return !feedbackActionPrompts.isEmpty();
    }

    public List<NavigationItem.ItemDetails> getFeedbackDetails() {
        return feedbackActionPrompts;
    }

    public String getText() {
        return text;
    }

    /**
     * Adds the ids that the item refers to: tweets to the first list, users to the second, other
     * entities to the third. An item that refers to none adds nothing.
     */
    public void collectIds(List<Long> tweetIds, List<Long> userIds, List<Long> otherIds) {
    }

    /**
     * Builds one kind of item. A subclass makes its item in {@link #createItem}, {@link #createInstance}
     * or {@link #build} (the names its kinds use; each hands on to the next, so a subclass overrides
     * one) and says in {@link #isValid} whether its fields are enough.
     */
    public abstract static class Builder<T extends TimelineItem6, B extends Builder<T, B>> {
        long itemId;
        String entryId;
        long sortIndex;
        ClientEventInfo clientEventInfo;
        boolean excluded;
        int timelineType;
        long caretPosition;
        List<NavigationItem.ItemDetails> feedbackActionPrompts = Collections.emptyList();
        String text;

        protected Builder(long itemId) {
            this.itemId = itemId;
        }

        /** A builder that starts from the given item's common fields. */
        protected Builder(TimelineItem6 item) {
            this(item.itemId);
            this.entryId = item.entryId;
            this.sortIndex = item.sortIndex;
            this.clientEventInfo = item.clientEventInfo;
            this.excluded = item.excluded;
            this.timelineType = item.timelineType;
            this.caretPosition = item.caretPosition;
            this.feedbackActionPrompts = item.feedbackActionPrompts;
            this.text = item.text;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setItemId(long itemId) {
            this.itemId = itemId;
            return self();
        }

        public B setEntryId(String entryId) {
            this.entryId = entryId;
            return self();
        }

        public B setSortIndex(long sortIndex) {
            this.sortIndex = sortIndex;
            return self();
        }

        public B setClientEventInfo(ClientEventInfo clientEventInfo) {
            this.clientEventInfo = clientEventInfo;
            return self();
        }

        public B setExcluded(boolean excluded) {
            this.excluded = excluded;
            return self();
        }

        public B setTimelineType(int timelineType) {
            this.timelineType = timelineType;
            return self();
        }

        public B setCaretPosition(long caretPosition) {
            this.caretPosition = caretPosition;
            return self();
        }

        public B setFeedbackActionPrompts(List<NavigationItem.ItemDetails> feedbackActionPrompts) {
            this.feedbackActionPrompts = Collections.unmodifiableList(feedbackActionPrompts);
            return self();
        }

        public B setText(String text) {
            this.text = text;
            return self();
        }

        public long getItemId() {
            return itemId;
        }

        public boolean isValid() {
            return true;
        }

        protected T createItem() {
            return createInstance();
        }

        protected T createInstance() {
            return build();
        }

        protected T build() {
            throw new UnsupportedOperationException(getClass().getName() + " makes no item");
        }

        /** The item, or null when the builder's fields are not enough for one. */
        public T buildOrNull() {
            return isValid() ? createItem() : null;
        }
    }
}

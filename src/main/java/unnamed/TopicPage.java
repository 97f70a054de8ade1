/*
 * An event for a topic page carrying one interest topic and optional version tag. It is built
 * through Builder, which sets type id 38 on the base event. The builder reports itself valid only
 * when the base is valid and both the topic and the event info are present.
 */
package unnamed;

import java.util.List;

public final class TopicPage extends EventBase implements EventBase.HasTopics, EventBase.HasAttachments, EventBase.HasSubtitle, EventBase.HasBundles{
    public final InterestTopic topic;
    public final VersionTag clientEventInfo;

    protected TopicPage(Builder builder, int typeId) {
        super(builder, typeId);
        // The topic passes through Preconditions2.checkNotNull, while the event info is copied as
        // is.
        this.topic = Preconditions2.checkNotNull(Builder.getTopic(builder));
        this.clientEventInfo = Builder.getEventInfo(builder);
    }

    @Override
    public List<InterestTopic> getTopics() {
        // Always exposes exactly one topic, wrapped in a single-element list.
        return ActionList.listOf(this.topic);
    }

    public static final class Builder extends EventBase.Builder<TopicPage, Builder> {
        private InterestTopic topic;
        private VersionTag eventInfo;

        static InterestTopic getTopic(final Builder builder) {
            return builder.topic;
        }

        static VersionTag getEventInfo(final Builder builder) {
            return builder.eventInfo;
        }

        @Override
        protected TopicPage createInstance() {
            // Every built instance passes type id 38 to EventBase.
            return new TopicPage(this, 38);
        }

        public Builder setTopic(final InterestTopic topic) {
            this.topic = topic;
            return this;
        }

        public Builder setEventInfo(final VersionTag value) {
            eventInfo = value;
            return this;
        }

        @Override
        public boolean isValidBase() {
            // Both fields must be set here, though the constructor checks only the topic.
            return super.isValidBase() && topic != null && eventInfo != null;
        }
    }
}

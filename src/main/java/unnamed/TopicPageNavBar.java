/*
 * An immutable value pairing an interest topic with an optional client event info, with builder
 * construction and versioned serialization. Equality, hashing and toString all use both fields.
 * The Serializer rebuilds an instance by filling a new Builder from the input, so the fields must
 * be read in the same order they are written.
 */
package unnamed;

import java.io.IOException;

public class TopicPageNavBar implements TypeAdapterRegistry {
    /**
     * Shared serializer instance used to read and write this type's fields through a Builder.
     */
    public static final Serializer2<TopicPageNavBar> SERIALIZER = new Serializer();
    public final InterestTopic topic;
    public final ClientEventInfo clientEventInfo;

    private TopicPageNavBar(TopicPageNavBar.Builder builder) {
        // The topic goes through Preconditions2.checkNotNull; the client event info is copied as
        // is.
        this.topic = Preconditions2.checkNotNull(TopicPageNavBar.Builder.getTopic(builder));
        this.clientEventInfo = TopicPageNavBar.Builder.getClientEventInfo(builder);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            TopicPageNavBar topicPage = (TopicPageNavBar)o;
            // Instances are equal only when the classes match and both fields match; the topic is
            // compared first and short-circuits.
            return !ObjectUtils.equal(this.topic, topicPage.topic)?false:ObjectUtils.equal(this.clientEventInfo, topicPage.clientEventInfo);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances get equal hashes.
        return ObjectUtils.hash(new Object[]{this.topic, this.clientEventInfo});
    }

    @Override
    public String toString() {
        return "TopicPageNavBar{topic=" + this.topic + ", clientEventInfo=" + this.clientEventInfo + "}";
    }

    public static final class Builder extends ObjectBuilder<TopicPageNavBar> {
        private InterestTopic topic;
        private ClientEventInfo clientEventInfo;

        static ClientEventInfo getClientEventInfo(TopicPageNavBar.Builder builder) {
            return builder.clientEventInfo;
        }

        static InterestTopic getTopic(TopicPageNavBar.Builder builder) {
            return builder.topic;
        }

        @Override
        public boolean isValidBase() {
            // Only the topic is required; the client event info may stay null.
            return super.isValidBase() && this.topic != null;
        }

        @Override
        protected TopicPageNavBar createInstance() {
            return new TopicPageNavBar(this);
        }

        public TopicPageNavBar.Builder setClientEventInfo(ClientEventInfo value) {
            this.clientEventInfo = value;
            return this;
        }

        public TopicPageNavBar.Builder setTopic(InterestTopic value) {
            this.topic = value;
            return this;
        }
    }

    static final class Serializer extends BuilderSerializer<TopicPageNavBar, TopicPageNavBar.Builder> {
        @Override
        protected TopicPageNavBar.Builder newBuilder() {
            return new TopicPageNavBar.Builder();
        }

        @Override
        protected void readFields(Input input, TopicPageNavBar.Builder builder, int version) throws IOException, ClassNotFoundException {
            // Reads the topic, then the client event info as an optional object; this order must
            // match writeFields.
            builder.setTopic(input.readObject(InterestTopic.SERIALIZER)).setClientEventInfo(input.readOptionalObject(ClientEventInfo.SERIALIZER));
        }

        @Override
        protected void writeFields(Output output, TopicPageNavBar obj) throws IOException {
            // Writes the topic, then the client event info, in the order readFields expects.
            output.writeObject(obj.topic, InterestTopic.SERIALIZER).writeObject(obj.clientEventInfo, ClientEventInfo.SERIALIZER);
        }
    }
}

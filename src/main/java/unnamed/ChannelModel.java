/*
 * Immutable value object for a channel, built through a nested builder that refuses to build until
 * every required field is set. The getters and builder setters use names that differ from the
 * fields they touch, for example getSummary returns channelId and setLabel sets it. equals and
 * hashCode cover all nine fields in the same order. slug is the only field the builder lets stay
 * null.
 */
package unnamed;

import java.util.List;

final class ChannelModel extends Channel {

    private final String channelId;
    private final String description;
    private final long numberOfLiveStreams;
    private final boolean featured;
    private final String publicTag;
    private final List<MediaInfo2> thumbnails;
    private final ChannelSource channelType;
    private final String ownerId;
    private final String slug;

    private ChannelModel(String channelId,
                         String description,
                         long numberOfLiveStreams,
                         boolean featured,
                         String publicTag,
                         List<MediaInfo2> thumbnails,
                         ChannelSource channelType,
                         String ownerId,
                         String slug) {

        this.channelId = channelId;
        this.description = description;
        this.numberOfLiveStreams = numberOfLiveStreams;
        this.featured = featured;
        this.publicTag = publicTag;
        this.thumbnails = thumbnails;
        this.channelType = channelType;
        this.ownerId = ownerId;
        this.slug = slug;
    }

    @Override
    public String getSummary() {
        // equals compares channelId against the other object's getSummary, so this pairing of
        // getter and field must stay in step with equals.
        return this.channelId;
    }

    @Override
    public ChannelSource getSource() {
        return this.channelType;
    }

    @Override
    public String getUrl() {
        return this.description;
    }

    @Override
    public boolean isEnabled() {
        return this.featured;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Channel is accepted, not just ChannelModel, and compared through its getters; each
        // getter used here returns the field it is compared with.
        if (o instanceof Channel) {
            Channel f = (Channel) o;
            return this.channelId.equals(f.getSummary())
                    && this.description.equals(f.getUrl())
                    && this.numberOfLiveStreams == f.getCount()
                    && this.featured == f.isEnabled()
                    && this.publicTag.equals(f.getKey())
                    && this.thumbnails.equals(f.getMembers())
                    && this.channelType.equals(f.getSource())
                    && this.ownerId.equals(f.getLabel())
                    && (this.slug == null ? f.getAddress() == null : this.slug.equals(f.getAddress()));
        }
        return false;
    }

    @Override
    public long getCount() {
        return this.numberOfLiveStreams;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, in
        // the same order as equals, so equal objects always hash equally.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.channelId.hashCode();
        h$ *= 1000003;
        h$ ^= this.description.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit count into an int by XORing its high and low halves, the same result as
        // Long.hashCode; for example 5 hashes to 5.
        h$ ^= (int) ((this.numberOfLiveStreams >>> 32) ^ this.numberOfLiveStreams);
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h$ ^= this.featured ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.publicTag.hashCode();
        h$ *= 1000003;
        h$ ^= this.thumbnails.hashCode();
        h$ *= 1000003;
        h$ ^= this.channelType.hashCode();
        h$ *= 1000003;
        h$ ^= this.ownerId.hashCode();
        h$ *= 1000003;
        // A null slug contributes 0, matching equals treating two null slugs as equal.
        h$ ^= (this.slug == null) ? 0 : this.slug.hashCode();
        return h$;
    }

    @Override
    public String getLabel() {
        return this.ownerId;
    }

    @Override
    public String getKey() {
        return this.publicTag;
    }

    @Override
    public String getAddress() {
        return this.slug;
    }

    @Override
    public List<MediaInfo2> getMembers() {
        return this.thumbnails;
    }

    @Override
    public String toString() {
        return "Channel{"
                + "channelId=" + this.channelId
                + ", description=" + this.description
                + ", numberOfLiveStreams=" + this.numberOfLiveStreams
                + ", featured=" + this.featured
                + ", publicTag=" + this.publicTag
                + ", thumbnails=" + this.thumbnails
                + ", channelType=" + this.channelType
                + ", ownerId=" + this.ownerId
                + ", slug=" + this.slug
                + "}";
    }

    /**
     * The count and flag are held boxed as Long and Boolean so that null can mean "never set",
     * which build checks for.
     */
    static final class ChannelModelBuilder extends Channel.Builder {

        private String channelId;
        private String description;
        private Long numberOfLiveStreams;
        private Boolean featured;
        private String publicTag;
        private List<MediaInfo2> thumbnails;
        private ChannelSource channelType;
        private String ownerId;
        private String slug;

        @Override
        public Channel build() {
            // The name of every unset required field is appended. For example, if only featured
            // and ownerId are unset, the message is "Missing required properties: featured
            // ownerId".
            String missing = "";
            if (this.channelId == null) {
                missing += " channelId";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.numberOfLiveStreams == null) {
                missing += " numberOfLiveStreams";
            }
            if (this.featured == null) {
                missing += " featured";
            }
            if (this.publicTag == null) {
                missing += " publicTag";
            }
            if (this.thumbnails == null) {
                missing += " thumbnails";
            }
            if (this.channelType == null) {
                missing += " channelType";
            }
            if (this.ownerId == null) {
                missing += " ownerId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // slug is passed through without a check, so a channel may be built with no slug.
            return new ChannelModel(
                    this.channelId,
                    this.description,
                    this.numberOfLiveStreams,
                    this.featured,
                    this.publicTag,
                    this.thumbnails,
                    this.channelType,
                    this.ownerId,
                    this.slug);
        }

        @Override
        public Channel.Builder setLabel(String channelId) {
            if (channelId == null) {
                throw new NullPointerException("Null channelId");
            }
            this.channelId = channelId;
            return this;
        }

        @Override
        public Channel.Builder setSource(ChannelSource channelType) {
            if (channelType == null) {
                throw new NullPointerException("Null channelType");
            }
            this.channelType = channelType;
            return this;
        }

        @Override
        public Channel.Builder setUrl(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public Channel.Builder setEnabled(boolean featured) {
            this.featured = featured;
            return this;
        }

        @Override
        public Channel.Builder setCount(long numberOfLiveStreams) {
            this.numberOfLiveStreams = numberOfLiveStreams;
            return this;
        }

        @Override
        public Channel.Builder setTitle(String ownerId) {
            if (ownerId == null) {
                throw new NullPointerException("Null ownerId");
            }
            this.ownerId = ownerId;
            return this;
        }

        @Override
        public Channel.Builder setSummary(String publicTag) {
            if (publicTag == null) {
                throw new NullPointerException("Null publicTag");
            }
            this.publicTag = publicTag;
            return this;
        }

        @Override
        public Channel.Builder setKey(String slug) {
            this.slug = slug;
            return this;
        }

        @Override
        public Channel.Builder setMembers(List<MediaInfo2> thumbnails) {
            if (thumbnails == null) {
                throw new NullPointerException("Null thumbnails");
            }
            this.thumbnails = thumbnails;
            return this;
        }
    }
}

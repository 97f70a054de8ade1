/*
 * Immutable model of an audio space, built through its Builder and persisted through SERIALIZER.
 * The status helpers read the state string together with optional fields. Equality and hashing
 * cover all ten fields. Serializer writes the fields in a fixed order that deserializeObject reads
 * back, with each nullable number or flag written as an explicit null marker.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class AudioSpace
{
    /**
     * Registered with RegistryEntryFactory and wrapped by DisplayTypeSerializer in the static
     * block, so use this rather than a bare Serializer.
     */
    public static final Serializer2<AudioSpace> SERIALIZER;
    /**
     * Read with readNotNullString and compared with a plain equals call, so a space is expected to
     * always have an id.
     */
    public final String spaceId;
    public final String title;
    public final String state;
    public final String subtitle;
    public final String shareUrl;
    /**
     * The count, start and flag fields are boxed, so null means unknown rather than zero or false.
     */
    public final Integer viewerCount;
    public final Integer adminCount;
    public final Long scheduledStart;
    public final Boolean replayAvailable;
    public final UserProfile host;
    
    AudioSpace(final Builder builder) {
        this.spaceId = builder.spaceId;
        this.title = builder.title;
        this.state = builder.state;
        this.subtitle = builder.subtitle;
        this.shareUrl = builder.shareUrl;
        this.viewerCount = builder.viewerCount;
        this.adminCount = builder.adminCount;
        this.scheduledStart = builder.scheduledStart;
        this.replayAvailable = builder.replayAvailable;
        this.host = builder.host;
    }
    
    public boolean isRunning() {
        return Objects.equals(this.state, "RUNNING");
    }
    
    public boolean isReplayReady() {
        // A null replayAvailable counts as no replay, so only an ENDED space whose flag is true
        // returns true.
        return Objects.equals(this.state, "ENDED") && this.replayAvailable != null && this.replayAvailable;
    }
    
    public boolean isScheduled() {
        // A NOT_STARTED space without a start time is not reported as scheduled.
        return Objects.equals(this.state, "NOT_STARTED") && this.scheduledStart != null;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AudioSpace audioSpace = (AudioSpace)o;
        // Compares every field; Objects.equals lets two null optional fields match.
        if (!this.spaceId.equals(audioSpace.spaceId) || !Objects.equals(this.title, audioSpace.title) || !Objects.equals(this.state, audioSpace.state) || !Objects.equals(this.subtitle, audioSpace.subtitle) || !Objects.equals(this.shareUrl, audioSpace.shareUrl) || !Objects.equals(this.viewerCount, audioSpace.viewerCount) || !Objects.equals(this.adminCount, audioSpace.adminCount) || !Objects.equals(this.scheduledStart, audioSpace.scheduledStart) || !Objects.equals(this.replayAvailable, audioSpace.replayAvailable) || !Objects.equals(this.host, audioSpace.host)) {
            b = false;
        }
        return b;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal spaces give equal hashes.
        return ObjectHelper.hashValues(this.spaceId, this.title, this.state, this.subtitle, this.shareUrl, this.viewerCount, this.adminCount, this.scheduledStart, this.replayAvailable, this.host);
    }
    
    static {
        SERIALIZER = DisplayTypeSerializer.wrap(RegistryEntryFactory.create(AudioSpace.class, new Serializer()));
    }
    
    protected static class Serializer extends ObjectSerializer2<AudioSpace>
    {
        @Override
        protected AudioSpace deserializeObject(final Input input, final int n) throws IOException, ClassNotFoundException {
            // Reads the fields in exactly the order serializeObject writes them; adding, removing
            // or reordering a field means changing both methods together.
            return new Builder(input.readNotNullString()).setTitle(input.readString()).setState(input.readString()).setSubtitle(input.readString()).setShareUrl(input.readString()).setViewerCount(input.readInt()).setAdminCount(input.readInt()).setScheduledStart(input.readLong()).setReplayAvailable(input.readBoolean()).setHost(input.readObject(UserProfile.SERIALIZER)).createInstance();
        }
        
        @Override
        protected void serializeObject(final Output output, final AudioSpace audioSpace) throws IOException {
            // Same field order as deserializeObject.
            output.writeString(audioSpace.spaceId).writeString(audioSpace.title).writeString(audioSpace.state).writeString(audioSpace.subtitle).writeString(audioSpace.shareUrl);
            // Each boxed field writes a null marker instead of a value, so the fields after it
            // stay at the positions the reader expects.
            if (audioSpace.viewerCount == null) {
                output.writeNull();
            }
            else {
                output.writeInt(audioSpace.viewerCount);
            }
            if (audioSpace.adminCount == null) {
                output.writeNull();
            }
            else {
                output.writeInt(audioSpace.adminCount);
            }
            if (audioSpace.scheduledStart == null) {
                output.writeNull();
            }
            else {
                output.writeLong(audioSpace.scheduledStart);
            }
            if (audioSpace.replayAvailable == null) {
                output.writeNull();
            }
            else {
                output.writeBoolean(audioSpace.replayAvailable);
            }
            output.writeObject(audioSpace.host, UserProfile.SERIALIZER);
        }
    }
    
    /**
     * spaceId is fixed when the Builder is made, and every other field has a chained setter.
     */
    public static final class Builder extends unnamed.Builder<AudioSpace>
    {
        final String spaceId;
        String title;
        String state;
        String subtitle;
        String shareUrl;
        Integer viewerCount;
        Integer adminCount;
        Long scheduledStart;
        Boolean replayAvailable;
        UserProfile host;
        
        public Builder(final String spaceId) {
            this.spaceId = spaceId;
        }
        
        /**
         * Copies every field of an existing space, so a caller can change a few fields and create
         * a modified copy.
         */
        public static Builder fromSpace(final AudioSpace audioSpace) {
            return new Builder(audioSpace.spaceId).setTitle(audioSpace.title).setState(audioSpace.state).setSubtitle(audioSpace.subtitle).setShareUrl(audioSpace.shareUrl).setViewerCount(audioSpace.viewerCount).setAdminCount(audioSpace.adminCount).setScheduledStart(audioSpace.scheduledStart).setReplayAvailable(audioSpace.replayAvailable).setHost(audioSpace.host);
        }
        
        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }
        
        @Override
        public AudioSpace createInstance() {
            return new AudioSpace(this);
        }
        
        public Builder setHost(final UserProfile host) {
            this.host = host;
            return this;
        }
        
        public Builder setShareUrl(final String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }
        
        public Builder setReplayAvailable(final Boolean replayAvailable) {
            this.replayAvailable = replayAvailable;
            return this;
        }
        
        public Builder setScheduledStart(final Long scheduledStart) {
            this.scheduledStart = scheduledStart;
            return this;
        }
        
        public Builder setState(final String state) {
            this.state = state;
            return this;
        }
        
        public Builder setSubtitle(final String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
        
        public Builder setViewerCount(final Integer viewerCount) {
            this.viewerCount = viewerCount;
            return this;
        }
        
        public Builder setAdminCount(final Integer adminCount) {
            this.adminCount = adminCount;
            return this;
        }
    }
}

/*
 * Immutable record of one playback error, filled in by its Builder from an event context, a player
 * error and optional timing and format values. The Builder reads format and media id from the
 * context when it is constructed; withError, withFormat, withTimestampMs and withPositionMs set
 * more fields; createInstance then reads the session and location from the context's media and,
 * for media whose type is not -1, fills item, live, alternate and playlist fields. Fields the
 * Builder never sets keep -1 for numbers or null for references.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.Locale;

public class PlaybackError {

    private final ParcelableItem2 format;
    public final long timestampMs;
    public final long positionMs;
    public final String errorCode;
    public final String errorDetail;
    public final ParcelableLabeled location;
    public final ParcelableLabeled alternateLocation;
    public final String sessionId;

    /**
     * Holds the event context that the error came from; returned by getSource.
     */
    private final EventContext mediaSource;

    /**
     * Built by withError; null if withError was never called.
     */
    private final ErrorInfo errorInfo;

    public final String itemKey;
    public final String itemType;
    public final ParcelableLabeled fallbackLocation;
    /**
     * 1 when live, 0 when not, -1 when populate did not run or the format was null.
     */
    public final int liveState;
    public final String mediaId;
    public final String alternateKey;
    public final int trackIndex;
    public final String playlistKey;
    public final String itemId;

    private PlaybackError(Builder builder) {
        mediaSource = builder.eventContext;
        timestampMs = builder.timestampMs;
        format = builder.format;
        positionMs = builder.positionMs;
        errorCode = builder.errorCode;
        errorDetail = builder.errorDetail;
        errorInfo = builder.errorInfo;
        sessionId = builder.sessionId;
        location = builder.location;
        fallbackLocation = builder.fallbackLocation;
        itemKey = builder.itemKey;
        itemType = builder.itemType;
        liveState = builder.liveState;
        mediaId = builder.mediaId;
        alternateKey = builder.alternateKey;
        alternateLocation = builder.alternateLocation;
        trackIndex = builder.trackIndex;
        playlistKey = builder.playlistKey;
        itemId = builder.itemId;
    }

    public ParcelableItem2 getFormat() {
        return format;
    }

    /**
     * Returns the ErrorInfo from withError, not the event context.
     */
    public ErrorInfo getMediaSource() {
        return errorInfo;
    }

    public EventContext getSource() {
        return mediaSource;
    }

    /**
     * Only a liveState of 1 counts, so both the unknown -1 and 0 give false.
     */
    public boolean isLive() {
        return liveState == 1;
    }

    public static final class Builder extends ObjectBuilder<PlaybackError> {

        private final EventContext eventContext;
        private ParcelableItem2 format;
        private String playlistKey;
        private final String mediaId;
        private int liveState = -1;
        private long timestampMs = -1;
        private long positionMs = -1;
        private String errorCode;
        private String errorDetail;
        private ErrorInfo errorInfo;
        private String sessionId;
        private ParcelableLabeled location;
        private ParcelableLabeled fallbackLocation;
        private String itemKey;
        private String itemType;
        private String alternateKey;
        private ParcelableLabeled alternateLocation;
        private String itemId;
        private int trackIndex = -1;

        /**
         * Takes format and media id from the context up front; withFormat can later replace the
         * format, but the media id stays fixed.
         */
        public Builder(EventContext eventContext) {
            this.eventContext = eventContext;
            format = eventContext.getFormat();
            mediaId = eventContext.getMediaId();
        }

        /**
         * Fills the item, live, alternate and playlist fields; createInstance calls it only after
         * sessionId, itemId and location are set, and only when the media type is not -1.
         */
        private static void populate(Builder builder, PlaybackLocation playbackLocation) {
            boolean isUserProvidedVideo = false;
            if (builder.format != null) {
                isUserProvidedVideo = builder.eventContext.getMedia().isUserProvided();
                // For user-provided media the key is the empty string and the fallback location
                // null, so only the type is taken from the format.
                builder.itemKey = isUserProvidedVideo ? "" : builder.format.getIdentifier().getValue();
                builder.itemType = builder.format.getType();
                builder.fallbackLocation = isUserProvidedVideo ? null : builder.format.getLocation();

                // Live state is recorded only when a format is present, which is why it stays -1
                // otherwise.
                builder.liveState = builder.eventContext.isLive() ? 1 : 0;
            } else {
                // Without a format, the fallback location is the same one createInstance stores in
                // location.
                builder.fallbackLocation = playbackLocation.getLocation();
            }

            // A null playlist leaves the alternate key and location null.
            ParcelableItem3 playlist = builder.eventContext.getPlaylist();
            ParcelableItem2 alternateVideo = playlist != null ? playlist.getAlternateItem() : null;
            if (alternateVideo != null) {
                builder.alternateKey = alternateVideo.getIdentifier().getValue();
                builder.alternateLocation = alternateVideo.getLocation();
            }

            PlaylistModel playlistMetadata = MediaPlaylistMapper.toPlaylistModel(playlist);
            // -1 when the mapper gives no playlist model, matching the Builder's default.
            builder.trackIndex = playlistMetadata != null ? playlistMetadata.getTrackIndex() : -1;
            builder.playlistKey = MediaPlaylistMapper.toPlaylistKey(playlist);
        }

        /**
         * Reads the session id and location from the location built for the context's media at
         * this point, so they reflect the media when the error is built.
         */
        @Override
        protected PlaybackError createInstance() {
            PlaybackLocation playbackLocation = PlaybackLocations.from(eventContext.getMedia());
            sessionId = playbackLocation.getSessionId();
            if (format != null) {
                itemId = format.getId();
            }
            location = playbackLocation.getLocation();
            // Media with type -1 skips populate, leaving item, live, alternate and playlist fields
            // at their defaults.
            if (eventContext.getMedia().getType() != -1) {
                populate(this, playbackLocation);
            }
            return new PlaybackError(this);
        }

        /**
         * Records the root-cause description, category name, context and metadata as ErrorInfo,
         * plus the code as text and the detail string.
         */
        public Builder withError(PlayerError exo1PlaybackError) {
            Throwable throwable = exo1PlaybackError.throwable;
            if (throwable instanceof ExoPlaybackException) {
                // report the underlying cause rather than the wrapper
                throwable = throwable.getCause();
            }

            String rootCauseDescription = null;
            if (throwable != null) {
                // Gives "SimpleName: message, topFrame"; an IOException with message "reset"
                // yields "IOException: reset, " followed by the first stack frame.
                rootCauseDescription = String.format(Locale.ENGLISH, "%s: %s, %s", throwable.getClass().getSimpleName(), throwable.getMessage(), throwable.getStackTrace()[0]);
            }

            // A null throwable, or an ExoPlaybackException with no cause, leaves the description
            // null while the category, context and metadata are still recorded.
            errorInfo = new ErrorInfo(rootCauseDescription, exo1PlaybackError.category.name(), exo1PlaybackError.context, exo1PlaybackError.metadata);
            errorCode = String.valueOf(exo1PlaybackError.code);
            errorDetail = exo1PlaybackError.detail;
            return this;
        }

        /**
         * Replaces the format captured from the event context; call it before building, because
         * createInstance and populate read this field.
         */
        public Builder withFormat(ParcelableItem2 format) {
            this.format = format;
            return this;
        }

        public Builder withTimestampMs(long timestampMs) {
            this.timestampMs = timestampMs;
            return this;
        }

        public Builder withPositionMs(long positionMs) {
            this.positionMs = positionMs;
            return this;
        }
    }

}

/*
 * Helpers that pull a usable PlayableMedia out of a MediaItem's media source. A source counts only
 * if it is a PlayableMedia and reports isAvailable.
 */
package unnamed;

public final class PlayableMediaKt {
    /**
     * Returns null when the source is null, is not a PlayableMedia, or is not available; otherwise
     * it returns the source itself.
     */
    public static final PlayableMedia getPlayableMedia(MediaItem mediaItem) {
        PlayableMedia playableMedia;
        MediaSource mediaSource = mediaItem.getMediaSource();
        PlayableMedia playableMedia2 = null;
        if (mediaSource instanceof PlayableMedia) {
            playableMedia = (PlayableMedia) mediaSource;
        } else {
            playableMedia = null;
        }
        if (playableMedia != null && playableMedia.isAvailable()) {
            playableMedia2 = playableMedia;
        }
        return playableMedia2;
    }

    /**
     * Makes the same check as getPlayableMedia and returns true exactly when that method would
     * return non-null.
     */
    public static final boolean hasPlayableMedia(MediaItem mediaItem) {
        PlayableMedia playableMedia;
        MediaSource mediaSource;
        MediaSource mediaSource2 = mediaItem.getMediaSource();
        if (mediaSource2 instanceof PlayableMedia) {
            mediaSource = mediaSource2;
        } else {
            mediaSource = null;
        }
        if (mediaSource == null) {
            playableMedia = null;
        } else {
            playableMedia = (PlayableMedia) mediaSource;
        }
        boolean isAvailable;
        if (playableMedia == null) {
            isAvailable = false;
        } else {
            isAvailable = playableMedia.isAvailable();
        }
        return isAvailable;
    }
}

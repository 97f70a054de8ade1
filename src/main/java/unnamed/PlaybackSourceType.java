/*
 * Enumerates three playback source kinds: playlist, playback and unknown.
 */
package unnamed;

public enum PlaybackSourceType {
    PLAYLIST,

    PLAYBACK,

    UNKNOWN
}

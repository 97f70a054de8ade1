package unnamed;

/** The kinds of track that the media transcoder reads and writes. */
public enum TrackType {
    VIDEO,
    AUDIO,
    /** A video track that the transcoder makes itself (from still images), with no source track. */
    GENERATED_VIDEO
}

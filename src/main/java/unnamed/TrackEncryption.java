package unnamed;

/** A track's encryption settings; a fragment's sample table (TrackFragment) only holds it. */
public final class TrackEncryption {
}

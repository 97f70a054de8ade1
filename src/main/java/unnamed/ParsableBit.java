package unnamed;

/** A fragment's pending encryption data; its sample table (TrackFragment) only holds it. */
public final class ParsableBit {
}

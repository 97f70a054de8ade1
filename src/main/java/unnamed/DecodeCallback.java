package unnamed;

/** Told of a BitmapDecoder's decodes. */
public interface DecodeCallback {
}

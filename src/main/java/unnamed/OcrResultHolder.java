/*
 * Immutable holder pairing the recognizer field with a frame's timestamp in microseconds, its
 * FrameMetadata and its RecognitionConfig; all four fields are public and final.
 */
package unnamed;

public final class OcrResultHolder {
  public final com.google.mlkit.vision.text.internal.b recognizer;
  public final long timestampMicros;
  public final FrameMetadata metadata;
  public final RecognitionConfig config;

  public OcrResultHolder(
      com.google.mlkit.vision.text.internal.b recognizer,
      long timestampMicros,
      FrameMetadata metadata,
      RecognitionConfig config) {
    this.recognizer = recognizer;
    this.timestampMicros = timestampMicros;
    this.metadata = metadata;
    this.config = config;
  }
}

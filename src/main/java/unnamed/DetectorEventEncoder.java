/*
 * Singleton encoder for DetectorEvent. Its static initializer builds two field descriptors once,
 * detectorOptions tagged 1 and errorCode tagged 2, and this finishes before other classes can use
 * INSTANCE.
 */
package unnamed;

import java.io.IOException;

final class DetectorEventEncoder implements TypeEncoder<DetectorEvent> {

  static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

  private static final FieldSpec detectorOptionsDescriptor;

  private static final FieldSpec errorCodeDescriptor;

  static {
    // Both descriptors are built in the same steps: name the field, build a tag with
    // FieldTagBuilder, attach the tag as a property, then build.
    FieldSpec.Builder detectorOptionsBuilder = FieldSpec.builder("detectorOptions");
    FieldTagBuilder detectorOptionsTag = new FieldTagBuilder();
    detectorOptionsTag.setTag(1);
    detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
    FieldSpec.Builder errorCodeBuilder = FieldSpec.builder("errorCode");
    FieldTagBuilder errorCodeTag = new FieldTagBuilder();
    errorCodeTag.setTag(2);
    errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  /**
   * Private, so INSTANCE is the only instance that code outside this class can obtain.
   */
  private DetectorEventEncoder() {
  }

  // Encoding is not supported here: this always throws.
  @Override
  public final void encode(DetectorEvent event, EncoderContext2 encoderContext2)
      throws IOException {
    throw null;
  }
}

/*
 * Object encoder singleton for confidence results that describes a single field named confidence,
 * carrying tag 1.
 */
package unnamed;

import java.io.IOException;

final class ConfidenceEncoder implements ObjectEncoder<ConfidenceResult> {
  /**
   * A single shared instance; the private constructor keeps any other instance from being made.
   */
  static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();

  private ConfidenceEncoder() {
  }

  private static final FieldDescriptor CONFIDENCE_DESCRIPTOR;

  static {
    // Built once at class load: a tag-1 property is attached to the confidence field name.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("confidence");
    FieldDescriptorBuilder tag = new FieldDescriptorBuilder();
    tag.setTag(1);
    CONFIDENCE_DESCRIPTOR = builder.withProperty(tag.build()).build();
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    ConfidenceResult data = (ConfidenceResult) value;
    EncoderContext2 ctx = (EncoderContext2) context;
    throw null;
  }
}

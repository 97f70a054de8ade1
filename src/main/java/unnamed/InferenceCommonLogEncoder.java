/*
 * Declares a shared encoder for inference log events together with the descriptors of its three
 * fields, inferenceCommonLogEvent, options and imageInfo, tagged 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

final class InferenceCommonLogEncoder implements mpq<InferenceLogEvent> {
  /**
   * The constructor is private, so this is the only instance.
   */
  static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();

  private static final vig INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;

  private static final vig OPTIONS_DESCRIPTOR;

  private static final vig IMAGE_INFO_DESCRIPTOR;

  // Each descriptor carries its protobuf field tag.
  static {
    // Every descriptor is built the same way from its field name and tag number; the tags must
    // stay distinct across the three fields.
    vig.b inferenceCommonLogEventBuilder = vig.a("inferenceCommonLogEvent");
    FieldDescriptorBuilder inferenceCommonLogEventTag = new FieldDescriptorBuilder();
    inferenceCommonLogEventTag.a(1);
    INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR =
        inferenceCommonLogEventBuilder.b(inferenceCommonLogEventTag.b()).a();

    vig.b optionsBuilder = vig.a("options");
    FieldDescriptorBuilder optionsTag = new FieldDescriptorBuilder();
    optionsTag.a(2);
    OPTIONS_DESCRIPTOR = optionsBuilder.b(optionsTag.b()).a();

    vig.b imageInfoBuilder = vig.a("imageInfo");
    FieldDescriptorBuilder imageInfoTag = new FieldDescriptorBuilder();
    imageInfoTag.a(3);
    IMAGE_INFO_DESCRIPTOR = imageInfoBuilder.b(imageInfoTag.b()).a();
  }

  private InferenceCommonLogEncoder() {}

  @Override
  public final void a(Object obj, Object obj1) throws IOException {
    InferenceLogEvent event = (InferenceLogEvent) obj;
    EncoderContext2 ctx = (EncoderContext2) obj1;
    throw null;
  }
}

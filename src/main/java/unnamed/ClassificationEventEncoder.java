/*
 * Encoder singleton for classification events that declares four field descriptors: category,
 * classificationConfidence, trackingId and labelCount, with protobuf tags 1 to 4 in that order.
 * The descriptors are built once in the static initializer and shared by every use of INSTANCE,
 * and the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

import java.io.IOException;

final class ClassificationEventEncoder implements ObjectEncoder<ClassificationEvent> {
  static final ClassificationEventEncoder INSTANCE = new ClassificationEventEncoder();
  private static final FieldDescriptor CATEGORY_DESCRIPTOR;
  private static final FieldDescriptor CLASSIFICATION_CONFIDENCE_DESCRIPTOR;
  private static final FieldDescriptor TRACKING_ID_DESCRIPTOR;
  private static final FieldDescriptor LABEL_COUNT_DESCRIPTOR;

  static {
    // Each descriptor pairs a field name with a tag property; tags must stay distinct and stable,
    // because protobuf output identifies fields by tag number.
    FieldDescriptor.Builder categoryBuilder = FieldDescriptor.builder("category");
    ProtobufTagBuilder categoryTag = new ProtobufTagBuilder();
    categoryTag.tag(1);
    CATEGORY_DESCRIPTOR = categoryBuilder.withProperty(categoryTag.build()).build();
    FieldDescriptor.Builder confidenceBuilder = FieldDescriptor.builder("classificationConfidence");
    ProtobufTagBuilder confidenceTag = new ProtobufTagBuilder();
    confidenceTag.tag(2);
    CLASSIFICATION_CONFIDENCE_DESCRIPTOR = confidenceBuilder.withProperty(confidenceTag.build()).build();
    FieldDescriptor.Builder trackingIdBuilder = FieldDescriptor.builder("trackingId");
    ProtobufTagBuilder trackingIdTag = new ProtobufTagBuilder();
    trackingIdTag.tag(3);
    TRACKING_ID_DESCRIPTOR = trackingIdBuilder.withProperty(trackingIdTag.build()).build();
    FieldDescriptor.Builder labelCountBuilder = FieldDescriptor.builder("labelCount");
    ProtobufTagBuilder labelCountTag = new ProtobufTagBuilder();
    labelCountTag.tag(4);
    LABEL_COUNT_DESCRIPTOR = labelCountBuilder.withProperty(labelCountTag.build()).build();
  }

  private ClassificationEventEncoder() {
  }

  @Override
  public final void encode(Object obj, Object object) throws IOException {
    // Both arguments are cast to the expected event and context types, so any other type throws
    // ClassCastException.
    ClassificationEvent classificationEvent = (ClassificationEvent) obj;
    EncoderContext2 objectEncoderContext = (EncoderContext2) object;
    throw null;
  }
}

/*
 * Object encoder for ConstantsHolder4 values that declares two fields, eventType with proto tag 1
 * and errorCode with proto tag 2. Both field descriptors are static and are built once when the
 * class loads.
 */
package unnamed;

import java.io.IOException;

final class ErrorEventEncoder3 implements ObjectEncoder<ConstantsHolder4> {
  /**
   * This is the single shared instance, since the constructor is private.
   */
  static final ErrorEventEncoder3 INSTANCE = new ErrorEventEncoder3();
  private static final FieldDescriptor eventTypeField;
  private static final FieldDescriptor errorCodeField;

  static {
    // Each descriptor pairs a field name with a proto property that carries its tag number.
    FieldDescriptor.FieldDescriptorBuilder eventTypeBuilder = FieldDescriptor.of("eventType");
    ProtoBuilder eventTypeProto = new ProtoBuilder();
    eventTypeProto.setTag(1);
    eventTypeField = eventTypeBuilder.withProperty(eventTypeProto.build()).build();
    FieldDescriptor.FieldDescriptorBuilder errorCodeBuilder = FieldDescriptor.of("errorCode");
    ProtoBuilder errorCodeProto = new ProtoBuilder();
    errorCodeProto.setTag(2);
    errorCodeField = errorCodeBuilder.withProperty(errorCodeProto.build()).build();
  }

  private ErrorEventEncoder3() {
    super();
  }

  @Override
  public final void encode(Object value, Object output) throws IOException {
    ConstantsHolder4 event = (ConstantsHolder4) value;
    EncodingTarget target = (EncodingTarget) output;
    throw null;
  }
}

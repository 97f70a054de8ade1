/*
 * Singleton ObjectEncoder for ErrorEvent. When the class loads, it builds three field descriptors,
 * named options, eventType and errorCode, with tags 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

final class ErrorEventEncoder implements ObjectEncoder<ErrorEvent> {

  /**
   * Single shared instance; the private constructor stops any other instance from being made.
   */
  static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

  private ErrorEventEncoder() {}

  private static final FieldDescriptor optionsDescriptor;

  private static final FieldDescriptor eventTypeDescriptor;

  private static final FieldDescriptor errorCodeDescriptor;

  static {
    // Each descriptor pairs a field name with a tag property built on its own, and the tag is
    // attached through withProperty before the descriptor is built.
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldDescriptorBuilder optionsTag = new FieldDescriptorBuilder();
    optionsTag.withTag(1);
    optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();

    FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
    FieldDescriptorBuilder eventTypeTag = new FieldDescriptorBuilder();
    eventTypeTag.withTag(2);
    eventTypeDescriptor = eventTypeBuilder.withProperty(eventTypeTag.build()).build();

    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    FieldDescriptorBuilder errorCodeTag = new FieldDescriptorBuilder();
    errorCodeTag.withTag(3);
    errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  @Override
  public final void encode(final Object value, final Object context) throws IOException {
    ErrorEvent event = (ErrorEvent) value;
    EncoderContext2 encoderContext = (EncoderContext2) context;
    throw null;
  }
}

/*
 * Singleton encoder for EventData that describes three fields, options, eventType and errorCode,
 * with tags 1, 2 and 3, all built once in the static initializer.
 */
package unnamed;

import java.io.IOException;

/**
 * {@link ObjectEncoder} for {@link EventData}.
 */
final class EventEncoder implements ObjectEncoder<EventData> {

  /**
   * Shared instance; the private constructor keeps any other from being created.
   */
  static final EventEncoder INSTANCE = new EventEncoder();

  private static final FieldDescriptor optionsField;

  private static final FieldDescriptor eventTypeField;

  private static final FieldDescriptor errorCodeField;

  static {
    // Each descriptor is a named field carrying one tag property, and the tags follow declaration
    // order: 1, 2, 3.
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldTagBuilder optionsTag = new FieldTagBuilder();
    optionsTag.setTag(1);
    optionsField = optionsBuilder.addProperty(optionsTag.build()).build();
    FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
    FieldTagBuilder eventTypeTag = new FieldTagBuilder();
    eventTypeTag.setTag(2);
    eventTypeField = eventTypeBuilder.addProperty(eventTypeTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    FieldTagBuilder errorCodeTag = new FieldTagBuilder();
    errorCodeTag.setTag(3);
    errorCodeField = errorCodeBuilder.addProperty(errorCodeTag.build()).build();
  }

  private EventEncoder() {}

  @Override
  public final void encode(Object o, Object o1) throws IOException {
    // Both arguments are cast without a check, so any other runtime type fails here with
    // ClassCastException.
    EventData event = (EventData) o;
    EncoderContext2 context = (EncoderContext2) o1;
    throw null;
  }
}

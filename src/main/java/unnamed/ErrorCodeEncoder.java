/*
 * Singleton encoder for ErrorCodeEvent values. The static initializer builds, once, a field
 * descriptor named errorCode that carries a ProtoTag of 1.
 */
package unnamed;

import java.io.IOException;

final class ErrorCodeEncoder implements ValueEncoder<ErrorCodeEvent> {

  /**
   * Shared instance; the private constructor keeps it the only one.
   */
  static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
  private static final EncodedField errorCodeDescriptor;

  static {
    EncodedField.Builder builder = EncodedField.builder("errorCode");
    ProtoTag tag = new ProtoTag();
    tag.setTag(1);
    errorCodeDescriptor = builder.withProperty(tag.build()).build();
  }

  private ErrorCodeEncoder() {
  }

  @Override
  public final void encode(Object value, Object target) throws IOException {
    // Both casts run first, so a value or target of another type fails with ClassCastException
    // before the throw.
    ErrorCodeEvent event = (ErrorCodeEvent) value;
    EncodingContext context = (EncodingContext) target;
    // Always fails; no fields are written.
    throw null;
  }
}

/*
 * Shared state and helpers for a JSON output generator: escape tables, the highest character
 * written unescaped, and whether field names go unquoted, with the feature flags fixing these at
 * construction. writeValueInContext turns a status code into the pretty-printer step that must
 * come before a value, or into an error.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonWriterBase extends BaseJsonOutputGenerator {
  protected static final int[] defaultEscapes = JsonEscapes.getShortEscapes();
  protected final OutputContext ioContext;
  protected int[] escapes = defaultEscapes;
  protected ByteValueSource characterEscapes = ByteValueDefaults.DEFAULT;
  protected int highestUnescapedChar;
  protected boolean omitFieldNameQuotes;

  public JsonWriterBase(OutputContext ioContext, int features, ItemBase itemBase) {
      super(features, itemBase);
      this.ioContext = ioContext;
      // With ESCAPE_NON_ASCII on, characters above 127 are escaped; otherwise the limit stays 0
      // until setHighestUnescapedChar changes it.
      if (JsonOutputGenerator.Option.ESCAPE_NON_ASCII.enabledIn(features)) {
          highestUnescapedChar = 127;
      }

      omitFieldNameQuotes = !JsonOutputGenerator.Option.QUOTE_FIELD_NAMES.enabledIn(features);
  }

  public JsonOutputGenerator setHighestUnescapedChar(int charCode) {
      // Negative codes clamp to 0: -5 becomes 0, while 200 is stored unchanged.
      highestUnescapedChar = charCode < 0 ? 0 : charCode;
      return this;
  }

  public JsonOutputGenerator setCharacterEscapes(ByteValueSource esc) {
      characterEscapes = esc;

      return this;
  }

  @Override
  public final void writeStringField(String fieldName, String value) throws IOException {
      writeFieldName(fieldName);
      writeString(value);
  }

  protected void reportExpectedFieldName(String action) throws IOException {
      reportError(
          String.format("Can not %s, expecting field name (context: %s)", action, writeContext.typeDesc())
      );
  }

  /**
   * Codes 1 to 3 choose the array, field-value and root separators; 0 runs the before-values hook
   * of the current array or object and does nothing at root; 4 and any unknown code go to
   * throwInternal; 5 reports that a field name was expected.
   */
  protected void writeValueInContext(String action, int type) throws IOException {
      switch (type) {
          case 0:
              if (writeContext.inArray()) {
                  prettyPrinter.beforeArrayValues(this);
              } else if (writeContext.inObject()) {
                  prettyPrinter.beforeObjectEntries(this);
              }

              return;
          case 1:
              prettyPrinter.writeArrayValueSeparator(this);
              return;
          case 2:
              prettyPrinter.writeObjectFieldValueSeparator(this);
              return;
          case 3:
              prettyPrinter.writeRootValueSeparator(this);
              return;
          case 4:
          default:
              throwInternal();

              return;
          case 5:
              reportExpectedFieldName(action);
      }
  }
}

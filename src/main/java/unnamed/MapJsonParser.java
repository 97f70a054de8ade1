/*
 * Reads a flat JSON object into a map of string and boolean values, using ItemBinderMatchers as
 * the builder.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public class MapJsonParser extends ParsingTypeConverter<Map<String, Object>> {
    @Override
    public Map<String, Object> parse(JsonParser parser) throws IOException {
        // The first token examined is the one after the parser's current position; a parser
        // sitting on START_OBJECT yields the first field name here.
        JsonToken currentToken = parser.nextToken();
        ItemBinderMatchers icon = ItemBinderMatchers.builder();
        String key = "";
        // Ends at the first END_OBJECT or at end of input, so an END_OBJECT from a nested object
        // also ends the loop.
        while (currentToken != null && currentToken != JsonToken.END_OBJECT) {
            switch (currentToken) {
                case FIELD_NAME:
                    key = parser.getText();  // Field name will become the key
                    break;
                case VALUE_STRING:
                    // A value read before any field name has an empty key and is skipped, as is a
                    // field whose name is empty.
                    if (!key.isEmpty()) {
                        icon.put(key, parser.getText());
                    }
                    break;
                case VALUE_TRUE:
                case VALUE_FALSE:
                    if (!key.isEmpty()) {
                        icon.put(key, parser.getBooleanValue());
                    }
                    break;
                // Numbers, nulls and structural tokens are ignored without resetting key, so
                // strings inside an array are put under the array's field name.
                default:
                    break;
            }
            currentToken = parser.nextToken();
        }
        return icon.build();
    }
}

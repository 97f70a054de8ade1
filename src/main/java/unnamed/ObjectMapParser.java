/*
 * Parses a JSON object whose field values are objects into a map from field name to builder
 * provider. Each nested object is handed to BuilderProviderParser under the most recent field
 * name.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public class ObjectMapParser extends JsonObjectMapper<Map<String, AbstractBuilderProvider<? extends SerializableBase>>> {

    @Override
    public Map<String, AbstractBuilderProvider<? extends SerializableBase>> parse(JsonParser reader) throws IOException {
        ItemBinderMatchers matchers = ItemBinderMatchers.create();
        BuilderProviderParser parser = new BuilderProviderParser();
        String key = null;

        // The loop stops at the closing brace of this object or when input ends, so a truncated
        // document gives a partial map and not an error.
        for(JsonToken token = reader.nextToken(); token != null && token != JsonToken.END_OBJECT; token = reader.nextToken()) {
            switch(token) {
            case START_OBJECT: {
                AbstractBuilderProvider val = parser.parse(reader);
                // When the nested parser returns null, the rest of that object is skipped and no
                // entry is added for the key.
                if(val == null) {
                    reader.skipChildren();
                } else {
                    matchers.put(key, val);
                }
                break;
            }
            case FIELD_NAME:
                key = reader.getCurrentName();
                break;
            default:
                break;
            }
        }

        return (Map)matchers.build();
    }
}

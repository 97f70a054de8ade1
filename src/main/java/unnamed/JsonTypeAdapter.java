package unnamed;

import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Reads a JSON object whose model class depends on the type name that the object gives for itself
 * ("__typename", or "type" in older responses): the object is read whole, its type name looked up
 * in the {@link JsonParsersMap}, and that parser reads it. An object of a type with no parser, or
 * a value that is no object, reads as null. These models are only read, never written back.
 */
public class JsonTypeAdapter<T> implements TypeConverter<T> {
    private static final JsonFactory FACTORY = new JsonFactory();

    private final JsonParsersMap<T> parsersMap;

    public JsonTypeAdapter(JsonParsersMap<T> parsersMap) {
        this.parsersMap = parsersMap;
    }

    @Override
    public T parse(JsonParser jsonParser) throws IOException {
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        StringWriter json = new StringWriter();
        try (JsonGenerator copy = FACTORY.createGenerator(json)) {
            copy.copyCurrentStructure(jsonParser);
        }
        JsonParsersMap.Parser<T> parser = parsersMap.get(readTypeName(json.toString()));
        if (parser == null) {
            return null;
        }
        try (JsonParser object = FACTORY.createParser(json.toString())) {
            object.nextToken();
            return parser.parse(object);
        }
    }

    @Override
    public void serialize(T object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator) {
    }

    private static String readTypeName(String json) throws IOException {
        String type = null;
        try (JsonParser object = FACTORY.createParser(json)) {
            object.nextToken();
            while (object.nextToken() == JsonToken.FIELD_NAME) {
                String name = object.currentName();
                object.nextToken();
                if ("__typename".equals(name)) {
                    return object.getValueAsString();
                }
                if ("type".equals(name) && object.currentToken() == JsonToken.VALUE_STRING) {
                    type = object.getText();
                }
                object.skipChildren();
            }
        }
        return type;
    }
}

package unnamed;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes a JSON array of card components, each through the converter registered for
 * {@link Component} (the union of the component types). Components that it reads as null are
 * dropped; a value that is not an array reads as null.
 */
public class ListOfComponentUnionConverter implements TypeConverter<List<Component>> {

    @Override
    public List<Component> parse(JsonParser jsonParser) throws IOException {
        if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
            jsonParser.skipChildren();
            return null;
        }
        TypeConverter<Component> converter = LoganSquare.typeConverterFor(Component.class);
        List<Component> components = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            Component component = converter.parse(jsonParser);
            if (component != null) {
                components.add(component);
            }
        }
        return components;
    }

    @Override
    public void serialize(List<Component> components, String fieldName, boolean writeFieldNameForObject,
            JsonGenerator jsonGenerator) throws IOException {
        if (writeFieldNameForObject) {
            jsonGenerator.writeFieldName(fieldName);
        }
        jsonGenerator.writeStartArray();
        TypeConverter<Component> converter = LoganSquare.typeConverterFor(Component.class);
        for (Component component : components) {
            if (component != null) {
                converter.serialize(component, null, false, jsonGenerator);
            }
        }
        jsonGenerator.writeEndArray();
    }
}

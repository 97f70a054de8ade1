/*
 * LoganSquare mapper for JsonExploreLocation. _parse walks one JSON object token by token and
 * hands each field to parseField, and _serialize writes both string fields. The instance methods
 * parse and serialize only delegate to these static ones.
 */
package com.twitter.model.json.explore;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonExploreLocation$$JsonObjectMapper
    extends JsonMapper<JsonExploreLocation>
{
    public static JsonExploreLocation _parse(JsonParser jsonParser) throws IOException {
        JsonExploreLocation object = new JsonExploreLocation();
        // A parser that has not started yet has no current token, so it is advanced once to reach
        // the object's start.
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other value, such as an array or a string, is skipped whole and yields null rather
        // than an empty location.
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String str = jsonParser.currentName();
            jsonParser.nextToken();
            parseField(object, str, jsonParser);
            // After parseField reads a value, this steps over any nested object or array so the
            // loop resumes at the next field name; on a scalar it does nothing.
            jsonParser.skipChildren();
        }
        return object;
    }

    public static void _serialize(JsonExploreLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these two fields inside an object it opened itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeStringField("country", object.country);
        jsonGenerator.writeStringField("name", object.name);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonExploreLocation object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("country".equals(fieldName)) {
            // A JSON null gives null here, through the default passed in.
            object.country = jsonParser.getValueAsString(null); return;
        }
        // A name matching neither key is ignored, leaving the field unset.
        if ("name".equals(fieldName)) {
            object.name = jsonParser.getValueAsString(null); return;
        }
    }

    @Override
    public JsonExploreLocation parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonExploreLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }
}

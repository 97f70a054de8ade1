/*
 * Converts a JsonTwitterLocation to and from a JSON object whose keys are country, countryCode,
 * name and woeid. _parse checks for an opening brace, then loops key by key, passing each value to
 * parseField, which sets the matching field and ignores any other key. _serialize writes all four
 * keys back, and the instance parse and serialize delegate to these static methods.
 */
package com.twitter.model.json.topic;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonTwitterLocation$$JsonObjectMapper
    extends JsonMapper<JsonTwitterLocation>
{
    public static JsonTwitterLocation _parse(JsonParser jsonParser) throws IOException {
        JsonTwitterLocation object = new JsonTwitterLocation();
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as null or a number, yields null; an array is first
        // skipped whole so the parser sits after it.
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String str = jsonParser.currentName();
            jsonParser.nextToken();
            parseField(object, str, jsonParser);
            jsonParser.skipChildren();
        }
        return object;
    }

    public static void _serialize(JsonTwitterLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are still written, as JSON null, so the output always carries all four
        // keys.
        jsonGenerator.writeStringField("country", object.countryName);
        jsonGenerator.writeStringField("countryCode", object.countryCode);
        jsonGenerator.writeStringField("name", object.name);
        jsonGenerator.writeNumberField("woeid", object.woeId);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonTwitterLocation object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("country".equals(fieldName)) {
            object.countryName = jsonParser.getValueAsString(null); return;
        }
        if ("countryCode".equals(fieldName)) {
            object.countryCode = jsonParser.getValueAsString(null); return;
        }
        if ("name".equals(fieldName)) {
            object.name = jsonParser.getValueAsString(null); return;
        }
        if ("woeid".equals(fieldName)) {
            // getValueAsLong parses numeric text, so "woeid":"123" gives 123, and it falls back to
            // 0 when the value can't be read as a number.
            object.woeId = jsonParser.getValueAsLong(); return;
        }
    }

    @Override
    public JsonTwitterLocation parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonTwitterLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }
}

/*
 * Reads and writes a JsonAsset as a flat JSON object with the string keys "content_type" and
 * "url". _parse walks the object field by field through parseField, and _serialize writes both
 * keys back in a fixed order. The 3D media info mapper calls these static methods directly for
 * each element of its assets array.
 */
package com.twitter.model.json.unifiedcard.modelmedia;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonAsset$$JsonObjectMapper extends JsonMapper<JsonAsset> {
    @Override
    public JsonAsset parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public static JsonAsset _parse(JsonParser jsonParser) throws IOException {
        JsonAsset jsonAsset = new JsonAsset();
        // When this is called for an array element, the parser already sits on the element's first
        // token, so this advance only happens for a fresh parser.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object element is skipped and returns null, and the list-building caller drops
        // that null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(jsonAsset, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return jsonAsset;
    }

    public static void parseField(JsonAsset jsonAsset, String str, JsonParser jsonParser) throws IOException {
        // getValueAsString(null) gives null for JSON null, objects or arrays, and gives the text
        // of any scalar, so a numeric url such as 42 becomes "42". Keys other than these two are
        // ignored.
        if ("content_type".equals(str)) {
            jsonAsset.contentType = jsonParser.getValueAsString(null);
        } else if ("url".equals(str)) {
            jsonAsset.url = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(JsonAsset jsonAsset, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(jsonAsset, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(JsonAsset jsonAsset, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Both keys are always written, and writeStringField writes a null field as JSON null.
        jsonGenerator.writeStringField("content_type", jsonAsset.contentType);
        jsonGenerator.writeStringField("url", jsonAsset.url);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

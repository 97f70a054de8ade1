/*
 * Maps a JsonAttributionRequestResponse to and from a JSON object with deeplink and session_token
 * keys. _parse checks for an opening brace, then reads keys until the closing one. parseField
 * stores the two known string values and everything else is skipped. _serialize writes both keys
 * back.
 */
package com.twitter.model.json.tracking;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

/**
 * Converter between JsonAttributionRequestResponse and its JSON representation.
 *
 */
public final class JsonAttributionRequestResponse$$JsonObjectMapper
    extends JsonMapper<JsonAttributionRequestResponse>
{
    public static JsonAttributionRequestResponse _parse(JsonParser jsonParser) throws IOException {
        JsonAttributionRequestResponse object = new JsonAttributionRequestResponse();
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, including JSON null, produces null rather than an empty response
        // object.
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.currentName();
            jsonParser.nextToken();
            // If a key appears twice, the later value replaces the earlier one, since parseField
            // simply assigns.
            parseField(object, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return object;
    }

    public static void _serialize(JsonAttributionRequestResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        jsonGenerator.writeStringField("deeplink", object.deeplink);
        // Each string is written even when null, giving "session_token":null rather than dropping
        // the key.
        jsonGenerator.writeStringField("session_token", object.sessionToken);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonAttributionRequestResponse object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("deeplink".equals(fieldName)) {
            // getValueAsString(null) also returns text for numbers and booleans, so "deeplink":5
            // gives "5". It returns null for a JSON null, object or array.
            object.deeplink = jsonParser.getValueAsString(null); return;
        }
        if ("session_token".equals(fieldName)) {
            object.sessionToken = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public JsonAttributionRequestResponse parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonAttributionRequestResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }
}

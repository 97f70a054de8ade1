/*
 * Converts the boolean-settings input object, whose only key is result, to and from a
 * JsonBooleanSettingsInputData. _parse walks one object and passes each key to parseField, which
 * sets result and ignores any other key. _serialize always writes result. The instance methods
 * delegate to the static ones for LoganSquare.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.JsonParser2;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonBooleanSettingsInputData$$JsonObjectMapper extends JsonMapper<JsonBooleanSettingsInputData> {
    public static JsonBooleanSettingsInputData _parse(JsonParser2 jsonParser) throws IOException {
        final JsonBooleanSettingsInputData instance = new JsonBooleanSettingsInputData();
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value is skipped and yields null.
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String key = jsonParser.currentName();
            jsonParser.nextToken();
            // A nested value left unread under an unknown key is skipped, so the loop stays
            // aligned on field names.
            parseField(instance, key, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public static void _serialize(JsonBooleanSettingsInputData object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
        if (writeStartAndEndObject) {
            jsonGenerator.writeStartObject();
        }

        // result is a primitive, so it is always written, including false.
        jsonGenerator.writeBooleanField("result", object.result);

        if (writeStartAndEndObject) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonBooleanSettingsInputData instance, String fieldName, JsonParser2 jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // A missing key leaves false, and a value that cannot be read as a boolean also gives
            // false.
            instance.result = jsonParser.getValueAsBoolean();
        }
    }

    @Override
    public JsonBooleanSettingsInputData parse(JsonParser2 jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonBooleanSettingsInputData object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEndObject);
    }
}

/*
 * Turns a JSON object into a JsonHeaderAvatar and back, using Jackson's streaming parser and
 * generator. The instance parse and serialize only forward to the static _parse and _serialize.
 * _parse walks the object's members and hands each value to parseField, which fills userId.
 */
package com.twitter.model.json.timeline.wtf;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

/**
 * Converter between JsonHeaderAvatar and its JSON representation.
 */
public final class JsonHeaderAvatar$$JsonObjectMapper
    extends JsonMapper<JsonHeaderAvatar>
{
    public static JsonHeaderAvatar _parse(JsonParser jsonParser) throws IOException {
        JsonHeaderAvatar object = new JsonHeaderAvatar();
        // A fresh parser has no current token yet, so it is advanced here. A parser already on a
        // value, as when an enclosing mapper calls in, is left in place.
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String str = jsonParser.currentName();
            jsonParser.nextToken();
            parseField(object, str, jsonParser);
            // Unknown members holding an object or array are skipped to their closing token, so
            // the next loop step lands on the following key; for scalars this does nothing.
            jsonParser.skipChildren();
        }
        return object;
    }

    public static void _serialize(JsonHeaderAvatar object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        jsonGenerator.writeStringField("user_id", object.userId);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonHeaderAvatar object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("user_id".equals(fieldName)) {
            object.userId = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public JsonHeaderAvatar parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonHeaderAvatar object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }
}

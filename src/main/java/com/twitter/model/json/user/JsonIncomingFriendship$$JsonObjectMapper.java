/*
 * Reads and writes a JsonIncomingFriendship as a JSON object with a numeric "id" and a boolean
 * "unread". _parse moves onto the object, then for each field steps onto the value, passes it to
 * parseField and skips whatever nested content is left. _serialize writes both primitives back in
 * a fixed order, with or without the enclosing braces.
 */
package com.twitter.model.json.user;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonIncomingFriendship$$JsonObjectMapper extends JsonMapper<JsonIncomingFriendship> {
    @Override
    public JsonIncomingFriendship parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public static JsonIncomingFriendship _parse(JsonParser jsonParser) throws IOException {
        JsonIncomingFriendship jsonIncomingFriendship = new JsonIncomingFriendship();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(jsonIncomingFriendship, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return jsonIncomingFriendship;
    }

    public static void parseField(JsonIncomingFriendship jsonIncomingFriendship, String str, JsonParser jsonParser) throws IOException {
        // getValueAsBoolean and getValueAsLong coerce values instead of failing. "unread": 1 gives
        // true and "id": "123" gives 123, while a value that cannot be converted gives false or 0.
        // A missing key keeps the field defaults of false and 0.
        if ("unread".equals(str)) {
            jsonIncomingFriendship.unread = jsonParser.getValueAsBoolean();
        } else if ("id".equals(str)) {
            jsonIncomingFriendship.id = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(JsonIncomingFriendship jsonIncomingFriendship, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(jsonIncomingFriendship, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(JsonIncomingFriendship jsonIncomingFriendship, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields have no null state, so both keys are always written, unread before id.
        jsonGenerator.writeBooleanField("unread", jsonIncomingFriendship.unread);
        jsonGenerator.writeNumberField("id", jsonIncomingFriendship.id);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

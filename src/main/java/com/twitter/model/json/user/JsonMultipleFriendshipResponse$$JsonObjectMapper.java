/*
 * Reads and writes a JsonMultipleFriendshipResponse as a JSON object with the keys "id",
 * "is_blocking" and "is_protected_follow_request". _parse moves the parser onto the object, then
 * for each key steps onto its value and lets parseField store it. It then skips any nested content
 * that was not read, so the loop stays aligned on field names. _serialize writes the three
 * primitives back in a fixed order, with or without the enclosing braces.
 */
package com.twitter.model.json.user;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonMultipleFriendshipResponse$$JsonObjectMapper extends JsonMapper<JsonMultipleFriendshipResponse> {
    @Override
    public JsonMultipleFriendshipResponse parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public static JsonMultipleFriendshipResponse _parse(JsonParser jsonParser) throws IOException {
        JsonMultipleFriendshipResponse jsonMultipleFriendshipResponse = new JsonMultipleFriendshipResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level JSON null or array yields null rather than an instance filled with default
        // values.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(jsonMultipleFriendshipResponse, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return jsonMultipleFriendshipResponse;
    }

    public static void parseField(JsonMultipleFriendshipResponse jsonMultipleFriendshipResponse, String str, JsonParser jsonParser) throws IOException {
        // Keys are matched exactly, and unknown keys fall through so that the caller skips their
        // values. Values are coerced: "is_blocking": 1 gives true, "id": "42" gives 42, and a
        // value that cannot be converted gives false or 0.
        if ("id".equals(str)) {
            jsonMultipleFriendshipResponse.id = jsonParser.getValueAsLong();
        } else if ("is_blocking".equals(str)) {
            jsonMultipleFriendshipResponse.isBlocking = jsonParser.getValueAsBoolean();
        } else if ("is_protected_follow_request".equals(str)) {
            jsonMultipleFriendshipResponse.isProtectedFollowRequest = jsonParser.getValueAsBoolean();
        }
    }

    @Override
    public void serialize(JsonMultipleFriendshipResponse jsonMultipleFriendshipResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(jsonMultipleFriendshipResponse, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(JsonMultipleFriendshipResponse jsonMultipleFriendshipResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // All three keys are always written because primitives have no absent state, so a parsed
        // object that lacked is_blocking serializes it as false.
        jsonGenerator.writeNumberField("id", jsonMultipleFriendshipResponse.id);
        jsonGenerator.writeBooleanField("is_blocking", jsonMultipleFriendshipResponse.isBlocking);
        jsonGenerator.writeBooleanField("is_protected_follow_request", jsonMultipleFriendshipResponse.isProtectedFollowRequest);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

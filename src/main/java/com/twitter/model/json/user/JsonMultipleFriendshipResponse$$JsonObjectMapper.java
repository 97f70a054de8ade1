package com.twitter.model.json.user;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonMultipleFriendshipResponse$$JsonObjectMapper extends JsonMapper<JsonMultipleFriendshipResponse> {
    @Override
    public JsonMultipleFriendshipResponse parse(z5l jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    /**
     * Returns null for non-object input. Otherwise it returns a new instance holding defaults for
     * any key not seen.
     */
    public static JsonMultipleFriendshipResponse _parse(z5l jsonParser) throws IOException {
        JsonMultipleFriendshipResponse jsonMultipleFriendshipResponse = new JsonMultipleFriendshipResponse();
        if (jsonParser.g() == null) {
            jsonParser.T();
        }
        if (jsonParser.g() != l8l.START_OBJECT) {
            jsonParser.U();
            return null;
        }
        while (jsonParser.T() != l8l.END_OBJECT) {
            String fieldName = jsonParser.f();
            jsonParser.T();
            parseField(jsonMultipleFriendshipResponse, fieldName, jsonParser);
            jsonParser.U();
        }
        return jsonMultipleFriendshipResponse;
    }

    /**
     * These strings must match the snake_case names the model's naming policy derives. Renaming a
     * field means changing both places.
     */
    public static void parseField(JsonMultipleFriendshipResponse jsonMultipleFriendshipResponse, String str, z5l jsonParser) throws IOException {
        if ("id".equals(str)) {
            jsonMultipleFriendshipResponse.id = jsonParser.H();
        } else if ("is_blocking".equals(str)) {
            jsonMultipleFriendshipResponse.isBlocking = jsonParser.r();
        } else if ("is_protected_follow_request".equals(str)) {
            jsonMultipleFriendshipResponse.isProtectedFollowRequest = jsonParser.r();
        }
    }

    @Override
    public void serialize(JsonMultipleFriendshipResponse jsonMultipleFriendshipResponse, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(jsonMultipleFriendshipResponse, jsonGenerator, writeStartAndEnd);
    }

    /**
     * No field is guarded, so the defaults from absent keys (id 0, flags false) are handed to the
     * generator like parsed values.
     */
    public static void _serialize(JsonMultipleFriendshipResponse jsonMultipleFriendshipResponse, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c0();
        }
        jsonGenerator.T("id", jsonMultipleFriendshipResponse.id);
        jsonGenerator.k("is_blocking", jsonMultipleFriendshipResponse.isBlocking);
        jsonGenerator.k("is_protected_follow_request", jsonMultipleFriendshipResponse.isProtectedFollowRequest);
        if (writeStartAndEnd) {
            jsonGenerator.o();
        }
    }
}

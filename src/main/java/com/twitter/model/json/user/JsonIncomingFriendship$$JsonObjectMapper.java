package com.twitter.model.json.user;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonIncomingFriendship$$JsonObjectMapper extends JsonMapper<JsonIncomingFriendship> {
    @Override
    public JsonIncomingFriendship parse(z5l jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    /**
     * Returns null for anything but an object. Otherwise a new instance is returned even when no
     * known key appears.
     */
    public static JsonIncomingFriendship _parse(z5l jsonParser) throws IOException {
        JsonIncomingFriendship jsonIncomingFriendship = new JsonIncomingFriendship();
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
            parseField(jsonIncomingFriendship, fieldName, jsonParser);
            jsonParser.U();
        }
        return jsonIncomingFriendship;
    }

    /**
     * Only "unread" and "id" are stored. Later duplicates overwrite earlier ones, and other keys
     * are ignored.
     */
    public static void parseField(JsonIncomingFriendship jsonIncomingFriendship, String str, z5l jsonParser) throws IOException {
        if ("unread".equals(str)) {
            jsonIncomingFriendship.unread = jsonParser.r();
        } else if ("id".equals(str)) {
            jsonIncomingFriendship.id = jsonParser.H();
        }
    }

    @Override
    public void serialize(JsonIncomingFriendship jsonIncomingFriendship, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(jsonIncomingFriendship, jsonGenerator, writeStartAndEnd);
    }

    /**
     * Both fields are handed over unconditionally. Primitives have no null state, so a default 0
     * id or false unread cannot be told apart from a parsed value.
     */
    public static void _serialize(JsonIncomingFriendship jsonIncomingFriendship, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c0();
        }
        jsonGenerator.k("unread", jsonIncomingFriendship.unread);
        jsonGenerator.T("id", jsonIncomingFriendship.id);
        if (writeStartAndEnd) {
            jsonGenerator.o();
        }
    }
}

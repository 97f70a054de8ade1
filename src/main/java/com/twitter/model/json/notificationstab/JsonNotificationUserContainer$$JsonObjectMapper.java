/*
 * Maps JsonNotificationUserContainer to and from a JSON object whose key "id" holds userId and
 * whose key "reactionType" keeps its camelCase spelling. _parse reads the object's fields one by
 * one and hands each one to parseField, which stores the two known keys and ignores the rest.
 * _serialize writes id and then reactionType. The instance methods parse and serialize only call
 * the static ones.
 */
package com.twitter.model.json.notificationstab;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonNotificationUserContainer$$JsonObjectMapper extends JsonMapper<JsonNotificationUserContainer> {

    public static JsonNotificationUserContainer _parse(JsonParser p) throws java.io.IOException {
        JsonNotificationUserContainer obj = new JsonNotificationUserContainer();
        if (p.getCurrentToken() == null) {
            p.nextToken();
        }
        // A value that is not an object, JSON null included, is skipped and gives null.
        if (p.getCurrentToken() != JsonToken.START_OBJECT) {
            p.skipChildren();
            return null;
        }
        while (p.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = p.getCurrentName();
            p.nextToken();
            parseField(obj, fieldName, p);
            // Steps over nested structures under unknown keys so that the loop reads field names
            // only.
            p.skipChildren();
        }
        return obj;
    }

    public static void _serialize(JsonNotificationUserContainer obj, JsonGenerator generator, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }

        generator.writeNumberField("id", obj.userId);
        generator.writeStringField("reactionType", obj.reactionType);
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }

    public static void parseField(JsonNotificationUserContainer obj, String fieldName, JsonParser p) throws java.io.IOException {
        if ("id".equals(fieldName)) {
            // A missing or non-numeric id stays 0, the Java default, since getValueAsLong returns
            // 0 when it cannot convert.
            obj.userId = p.getValueAsLong();
        } else if ("reactionType".equals(fieldName)) {
            // A JSON null here sets reactionType to null and replaces the empty-string default.
            obj.reactionType = p.getValueAsString(null);
        }
    }

    @Override
    public JsonNotificationUserContainer parse(JsonParser p) throws java.io.IOException {
        return _parse(p);
    }

    @Override
    public void serialize(JsonNotificationUserContainer obj, JsonGenerator generator, boolean writeStartAndEnd) throws java.io.IOException {
        _serialize(obj, generator, writeStartAndEnd);
    }
}

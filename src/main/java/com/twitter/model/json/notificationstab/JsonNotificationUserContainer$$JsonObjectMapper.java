package com.twitter.model.json.notificationstab;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonNotificationUserContainer$$JsonObjectMapper extends JsonMapper<JsonNotificationUserContainer> {

    /**
     * Returns null when the current token is not START_OBJECT; a missing "id" leaves userId at 0
     * and a missing reactionType keeps its default.
     */
    public static JsonNotificationUserContainer _parse(z5l p) throws java.io.IOException {
        JsonNotificationUserContainer obj = new JsonNotificationUserContainer();
        if (p.g() == null) {
            p.T();
        }
        if (p.g() != l8l.START_OBJECT) {
            p.U();
            return null;
        }
        // Unknown keys are ignored, and a repeated key overwrites the earlier value.
        while (p.T() != l8l.END_OBJECT) {
            String fieldName = p.f();
            p.T();
            parseField(obj, fieldName, p);
            p.U();
        }
        return obj;
    }

    public static void _serialize(JsonNotificationUserContainer obj, v3l generator, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            generator.c0();
        }

        // These keys must stay "id" and "reactionType" to round-trip with parseField and the
        // @JsonField names.
        generator.T("id", obj.userId);
        generator.g0("reactionType", obj.reactionType);
        if (writeStartAndEnd) {
            generator.o();
        }
    }

    public static void parseField(JsonNotificationUserContainer obj, String fieldName, z5l p) throws java.io.IOException {
        if ("id".equals(fieldName)) {
            obj.userId = p.H();
        } else if ("reactionType".equals(fieldName)) {
            obj.reactionType = p.M(null);
        }
    }

    @Override
    public JsonNotificationUserContainer parse(z5l p) throws java.io.IOException {
        return _parse(p);
    }

    @Override
    public void serialize(JsonNotificationUserContainer obj, v3l generator, boolean writeStartAndEnd) throws java.io.IOException {
        _serialize(obj, generator, writeStartAndEnd);
    }
}

package com.twitter.model.json.notifications;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonEngagementCount$$JsonObjectMapper extends JsonMapper<JsonEngagementCount> {

    /**
     * Returns null, not an empty object, when the current token is not START_OBJECT, so callers
     * must handle a null result.
     */
    public static JsonEngagementCount _parse(z5l p) throws java.io.IOException {
        JsonEngagementCount obj = new JsonEngagementCount();
        if (p.g() == null) {
            p.T();
        }
        if (p.g() != l8l.START_OBJECT) {
            p.U();
            return null;
        }
        // Keys are read until END_OBJECT; parseField ignores keys it does not recognise, and a
        // repeated key overwrites the earlier value.
        while (p.T() != l8l.END_OBJECT) {
            String fieldName = p.f();
            p.T();
            parseField(obj, fieldName, p);
            p.U();
        }
        return obj;
    }

    public static void _serialize(JsonEngagementCount obj, v3l generator, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            generator.c0();
        }

        // Keys are written in alphabetical order, not in field declaration order.
        generator.T("favorite_count", obj.favoriteCount);
        generator.T("reply_count", obj.replyCount);
        generator.T("retweet_count", obj.retweetCount);
        if (writeStartAndEnd) {
            generator.o();
        }
    }

    public static void parseField(JsonEngagementCount obj, String fieldName, z5l p) throws java.io.IOException {
        if ("favorite_count".equals(fieldName)) {
            obj.favoriteCount = p.H();
        } else if ("reply_count".equals(fieldName)) {
            obj.replyCount = p.H();
        } else if ("retweet_count".equals(fieldName)) {
            obj.retweetCount = p.H();
        }
    }

    @Override
    public JsonEngagementCount parse(z5l p) throws java.io.IOException {
        return _parse(p);
    }

    @Override
    public void serialize(JsonEngagementCount obj, v3l generator, boolean writeStartAndEnd) throws java.io.IOException {
        _serialize(obj, generator, writeStartAndEnd);
    }
}

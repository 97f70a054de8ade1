/*
 * Reads and writes a JsonEngagementCount as a flat JSON object with the keys favorite_count,
 * reply_count and retweet_count. _parse walks the object's fields and hands each one to
 * parseField, which stores the known keys in the public long fields and ignores all other keys.
 * _serialize writes all three counts in a fixed order. The instance methods parse and serialize
 * only delegate to the static ones.
 */
package com.twitter.model.json.notifications;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonEngagementCount$$JsonObjectMapper extends JsonMapper<JsonEngagementCount> {

    public static JsonEngagementCount _parse(JsonParser p) throws java.io.IOException {
        JsonEngagementCount obj = new JsonEngagementCount();
        // A fresh parser has no current token yet, so one is read first; a parser already on the
        // value is used as it is.
        if (p.getCurrentToken() == null) {
            p.nextToken();
        }
        // Any value other than an object, including JSON null, is skipped whole and gives null,
        // not an object with zero counts.
        if (p.getCurrentToken() != JsonToken.START_OBJECT) {
            p.skipChildren();
            return null;
        }
        while (p.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = p.getCurrentName();
            p.nextToken();
            parseField(obj, fieldName, p);
            // The parser now sits on the field's value; skipChildren steps over any nested object
            // or array under an unknown key so that the next token is a field name again.
            p.skipChildren();
        }
        return obj;
    }

    public static void _serialize(JsonEngagementCount obj, JsonGenerator generator, boolean writeStartAndEnd) throws java.io.IOException {
        // When writeStartAndEnd is false, the counts are written into an object that the caller
        // has already opened.
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }

        generator.writeNumberField("favorite_count", obj.favoriteCount);
        generator.writeNumberField("reply_count", obj.replyCount);
        generator.writeNumberField("retweet_count", obj.retweetCount);
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }

    public static void parseField(JsonEngagementCount obj, String fieldName, JsonParser p) throws java.io.IOException {
        if ("favorite_count".equals(fieldName)) {
            // getValueAsLong parses numeric strings and returns 0 for values it cannot convert,
            // such as null.
            obj.favoriteCount = p.getValueAsLong();
        } else if ("reply_count".equals(fieldName)) {
            obj.replyCount = p.getValueAsLong();
        } else if ("retweet_count".equals(fieldName)) {
            obj.retweetCount = p.getValueAsLong();
        }
    }

    @Override
    public JsonEngagementCount parse(JsonParser p) throws java.io.IOException {
        return _parse(p);
    }

    @Override
    public void serialize(JsonEngagementCount obj, JsonGenerator generator, boolean writeStartAndEnd) throws java.io.IOException {
        _serialize(obj, generator, writeStartAndEnd);
    }
}

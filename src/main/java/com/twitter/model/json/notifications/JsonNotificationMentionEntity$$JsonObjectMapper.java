/*
 * Maps a user mention between JSON and JsonNotificationMentionEntity: an indices array of ints,
 * plus name, screen_name and user_id. _parse loops over the object's fields and passes each one to
 * parseField, which fills the matching public field and ignores unknown keys. _serialize writes
 * the fields back, writing indices only when it is non-null. parse and serialize just forward to
 * the static methods.
 */
package com.twitter.model.json.notifications;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonNotificationMentionEntity$$JsonObjectMapper extends JsonMapper<JsonNotificationMentionEntity> {

    public static JsonNotificationMentionEntity _parse(JsonParser p) throws java.io.IOException {
        JsonNotificationMentionEntity obj = new JsonNotificationMentionEntity();
        if (p.getCurrentToken() == null) {
            p.nextToken();
        }
        // A non-object value, such as JSON null, is skipped and gives null instead of a partly
        // filled entity.
        if (p.getCurrentToken() != JsonToken.START_OBJECT) {
            p.skipChildren();
            return null;
        }
        while (p.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = p.getCurrentName();
            p.nextToken();
            parseField(obj, fieldName, p);
            p.skipChildren();
        }
        return obj;
    }

    public static void _serialize(JsonNotificationMentionEntity obj, JsonGenerator generator, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }

        int[] lslocalindices = obj.indices;
        // A null indices is left out of the output altogether, so parsing that output keeps the
        // default pair instead of getting null.
        if (lslocalindices != null) {
            generator.writeFieldName("indices");
            generator.writeStartArray();
            for (int _item : lslocalindices) {
                generator.writeNumber(_item);
            }
            generator.writeEndArray();
        }

        generator.writeStringField("name", obj.name);
        generator.writeStringField("screen_name", obj.screenName);
        generator.writeNumberField("user_id", obj.userId);
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }

    public static void parseField(JsonNotificationMentionEntity obj, String fieldName, JsonParser p) throws java.io.IOException {
        if ("indices".equals(fieldName)) {
            // Only a JSON array fills indices; any other value, including null, sets the field to
            // null and replaces the default pair.
            if (p.getCurrentToken() == JsonToken.START_ARRAY) {
                List<Integer> list0 = new ArrayList<Integer>();
                while (p.nextToken() != JsonToken.END_ARRAY) {
                    // Elements go through getValueAsInt, so a numeric string such as "7" becomes 7
                    // and a value that cannot be converted becomes 0.
                    Integer value = p.getValueAsInt();
                    list0.add(value);
                }
                // The boxed list is copied into a primitive array of exactly the parsed length, so
                // [3, 10] gives {3, 10} and [] gives an empty array.
                int[] intArray = new int[list0.size()];
                int index = 0;
                for (int i : list0) {
                    intArray[index] = i;
                    index++;
                }
                obj.indices = intArray;
            } else {
                obj.indices = null;
            }
        } else if ("name".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null or for an object or array value.
            obj.name = p.getValueAsString(null);
        } else if ("screen_name".equals(fieldName)) {
            obj.screenName = p.getValueAsString(null);
        } else if ("user_id".equals(fieldName)) {
            obj.userId = p.getValueAsLong();
        }
    }

    @Override
    public JsonNotificationMentionEntity parse(JsonParser p) throws java.io.IOException {
        return _parse(p);
    }

    @Override
    public void serialize(JsonNotificationMentionEntity obj, JsonGenerator generator, boolean writeStartAndEnd) throws java.io.IOException {
        _serialize(obj, generator, writeStartAndEnd);
    }
}

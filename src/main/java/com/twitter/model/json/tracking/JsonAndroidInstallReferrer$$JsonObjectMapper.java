/*
 * Reads and writes a JsonAndroidInstallReferrer as a JSON object with the keys
 * install_begin_time_secs, referrer_click_time_secs and referrer_url. _parse loops over the
 * object's keys, handing each value to parseField, and _serialize emits the three fields. Both are
 * static, so the attribution request mapper can nest this object inside its own.
 */
package com.twitter.model.json.tracking;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonAndroidInstallReferrer$$JsonObjectMapper
    extends JsonMapper<JsonAndroidInstallReferrer>
{
    public static JsonAndroidInstallReferrer _parse(JsonParser jsonParser) throws IOException {
        JsonAndroidInstallReferrer object = new JsonAndroidInstallReferrer();
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        // A VALUE_NULL token also lands here, so "android_install_referrer":null in an enclosing
        // object becomes a null field.
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String str = jsonParser.currentName();
            jsonParser.nextToken();
            parseField(object, str, jsonParser);
            // After a value is read, this skips any unread object or array so the loop's next
            // token is a key or the closing brace.
            jsonParser.skipChildren();
        }
        return object;
    }

    public static void _serialize(JsonAndroidInstallReferrer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("install_begin_time_secs", object.installBeginTimeSecs);
        jsonGenerator.writeNumberField("referrer_click_time_secs", object.referrerClickTimeSecs);
        jsonGenerator.writeStringField("referrer_url", object.referrerUrl);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonAndroidInstallReferrer object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("install_begin_time_secs".equals(fieldName)) {
            // A missing time stays at the primitive's initial 0. A null or non-numeric time sets
            // 0, because getValueAsLong returns 0 when it cannot convert.
            object.installBeginTimeSecs = jsonParser.getValueAsLong(); return;
        }
        if ("referrer_click_time_secs".equals(fieldName)) {
            object.referrerClickTimeSecs = jsonParser.getValueAsLong(); return;
        }
        if ("referrer_url".equals(fieldName)) {
            object.referrerUrl = jsonParser.getValueAsString(null); return;
        }
    }

    @Override
    public JsonAndroidInstallReferrer parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonAndroidInstallReferrer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }
}

/*
 * Reads and writes the attribution request body. _serialize emits the nested install referrer and
 * licensing info only when they are present, delegating each to its own mapper's static _serialize
 * with braces on, then writes every scalar field, nulls included. _parse walks the top-level keys
 * and parseField routes each one. The two nested objects go to their mappers' static _parse, event
 * is assigned directly, and the other keys pass through the model's setters.
 */
package com.twitter.model.json.tracking;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

/**
 * Converter between JsonAttributionRequestInput and its JSON representation.
 *
 */
public final class JsonAttributionRequestInput$$JsonObjectMapper
    extends JsonMapper<JsonAttributionRequestInput>
{
    public static JsonAttributionRequestInput _parse(JsonParser jsonParser) throws IOException {
        JsonAttributionRequestInput object = new JsonAttributionRequestInput();
        // Advancing only when no token is current lets this method start either on a fresh parser
        // or on a parser already positioned by a caller.
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.currentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // When parseField has handed a nested object to another mapper, the parser already
            // sits on that object's closing brace and this call does nothing. For an unknown key
            // holding an object or array, it skips to the matching end.
            jsonParser.skipChildren();
        }
        return object;
    }

    public static void _serialize(JsonAttributionRequestInput object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.androidInstallReferrer != null) {
            jsonGenerator.writeFieldName("android_install_referrer");
            // Passing true makes the nested mapper open and close its own braces, since only the
            // key has been written here.
            JsonAndroidInstallReferrer$$JsonObjectMapper._serialize(object.androidInstallReferrer, jsonGenerator, true);
        }
        // Writes JSON null when event is null, unlike the two nested objects above, which are left
        // out entirely.
        jsonGenerator.writeStringField("event", object.event);

        if (object.googleLicensingInfo != null) {
            jsonGenerator.writeFieldName("google_licensing_info");
            JsonGoogleLicensingInfo$$JsonObjectMapper._serialize(object.googleLicensingInfo, jsonGenerator, true);
        }
        jsonGenerator.writeStringField("install_source", object.installSource);
        jsonGenerator.writeNumberField("install_time", object.installTime);
        jsonGenerator.writeBooleanField("is_first_open", object.isFirstOpen);
        jsonGenerator.writeStringField("oem_referrer", object.oemReferrer);
        jsonGenerator.writeStringField("package_name", object.packageName);
        jsonGenerator.writeStringField("referring_link_url", object.referringLinkUrl);
        jsonGenerator.writeNumberField("update_time", object.updateTime);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonAttributionRequestInput object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("android_install_referrer".equals(fieldName)) {
            // The nested _parse returns null for a null or non-object value, leaving the field
            // null.
            object.androidInstallReferrer = JsonAndroidInstallReferrer$$JsonObjectMapper._parse(jsonParser); return;
        }
        if ("event".equals(fieldName)) {
            object.event = jsonParser.getValueAsString(null); return;
        }
        if ("google_licensing_info".equals(fieldName)) {
            object.googleLicensingInfo = JsonGoogleLicensingInfo$$JsonObjectMapper._parse(jsonParser); return;
        }
        if ("install_source".equals(fieldName)) {
            // The setters return the object for chaining; the returned value is unused here.
            object.setInstallSource(jsonParser.getValueAsString(null)); return;
        }
        if ("install_time".equals(fieldName)) {
            object.setInstallTime(jsonParser.getValueAsLong()); return;
        }
        if ("is_first_open".equals(fieldName)) {
            object.setIsFirstOpen(jsonParser.getValueAsBoolean()); return;
        }
        if ("oem_referrer".equals(fieldName)) {
            object.setOemReferrer(jsonParser.getValueAsString(null)); return;
        }
        if ("package_name".equals(fieldName)) {
            object.setPackageName(jsonParser.getValueAsString(null)); return;
        }
        if ("referring_link_url".equals(fieldName)) {
            object.setReferringLinkUrl(jsonParser.getValueAsString(null)); return;
        }
        if ("update_time".equals(fieldName)) {
            object.setUpdateTime(jsonParser.getValueAsLong());
        }
    }

    @Override
    public JsonAttributionRequestInput parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonAttributionRequestInput object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }
}

/*
 * Converts the web-modal JSON object, with keys url, next_link and fail_link, to and from a
 * JsonWebModal. _parse walks one object and hands each key to parseField, which fills the matching
 * field and ignores any other key. _serialize writes both links through LoganSquare's registered
 * UiLink converter and writes url as a string. The instance parse and serialize methods delegate
 * to the static ones, so LoganSquare can use this class as the JsonMapper for JsonWebModal.
 */
package com.twitter.model.json.onboarding.ocf.subtasks;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.UiLink;
import unnamed.JsonParser2;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonWebModal$$JsonObjectMapper extends JsonMapper<JsonWebModal> {
    public static JsonWebModal _parse(JsonParser2 jsonParser) throws IOException {
        final JsonWebModal instance = new JsonWebModal();
        // A parser that has not been advanced yet is moved to its first token, so the object check
        // below sees real input.
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as an array or a bare string, is skipped whole and yields null
        // rather than an empty instance.
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a field name, and the following nextToken moves onto that field's
        // value.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String key = jsonParser.currentName();
            jsonParser.nextToken();
            parseField(instance, key, jsonParser);
            // For an unknown key whose value is an object or array, this skips to its end, so the
            // next nextToken lands on the following field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public static void _serialize(JsonWebModal object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
        if (writeStartAndEndObject) {
            jsonGenerator.writeStartObject();
        }

        // A null link is left out rather than written as JSON null, and the converter writes the
        // key itself.
        if (object.failLink != null) {
            LoganSquare.typeConverterFor(UiLink.class).serialize(object.failLink, "fail_link", true, jsonGenerator);
        }

        if (object.nextLink != null) {
            LoganSquare.typeConverterFor(UiLink.class).serialize(object.nextLink, "next_link", true, jsonGenerator);
        }

        // url is written even when it is null, which gives "url": null.
        jsonGenerator.writeStringField("url", object.url);

        if (writeStartAndEndObject) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonWebModal instance, String fieldName, JsonParser2 jsonParser) throws IOException {
        if ("fail_link".equals(fieldName)) {
            instance.failLink = (UiLink) LoganSquare.typeConverterFor(UiLink.class).parse(jsonParser);
        } else if ("next_link".equals(fieldName)) {
            instance.nextLink = (UiLink) LoganSquare.typeConverterFor(UiLink.class).parse(jsonParser);
        } else if ("url".equals(fieldName)) {
            // A JSON null, object or array here leaves url null.
            instance.url = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public JsonWebModal parse(JsonParser2 jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonWebModal object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEndObject);
    }
}

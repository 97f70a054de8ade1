/*
 * Reads and writes the JSON form of a JsonClientEvent, whose only mapped member is the
 * "event_name" string. _parse walks the object's fields and hands each one to parseField, and
 * _serialize writes that one field; the overridden parse and serialize just delegate to these
 * static methods.
 */
package com.twitter.api.model.json.scribe;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonClientEvent$$JsonObjectMapper extends JsonMapper<JsonClientEvent> {
    /**
     * Returns null after skipping the value if the input is not an object, for example an array or
     * a bare string.
     */
    public static JsonClientEvent _parse(JsonParser parser) throws IOException {
        JsonClientEvent instance = new JsonClientEvent();
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        // After parseField reads a value, skipChildren moves past any object or array value that
        // was not consumed, so the next token read is a field name or END_OBJECT.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(instance, fieldName, parser);
            parser.skipChildren();
        }
        return instance;
    }

    /**
     * When param is false, only the field is written, so a caller can place it inside an object it
     * has already opened.
     */
    public static void _serialize(JsonClientEvent object, JsonGenerator generator, boolean param) throws IOException {
        if (param) {
            generator.writeStartObject();
        }
        generator.writeStringField("event_name", object.eventName);
        if (param) {
            generator.writeEndObject();
        }
    }

    /**
     * Names other than "event_name" are ignored; a JSON null, object or array value leaves
     * eventName null, because null is passed as the default.
     */
    public static void parseField(JsonClientEvent instance, String fieldName, JsonParser parser) throws IOException {
        if ("event_name".equals(fieldName)) {
            instance.eventName = parser.getValueAsString(null);
        }
    }

    @Override
    public JsonClientEvent parse(JsonParser reader) throws IOException {
        return _parse(reader);
    }

    @Override
    public void serialize(JsonClientEvent object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, generator, writeStartAndEnd);
    }
}

/*
 * Converts the default subtask input object, whose only key is link, to and from a
 * JsonDefaultSubtaskInput. _parse steps through one object and passes each key to parseField,
 * which keeps link and ignores any other key. _serialize always writes link. The instance methods
 * delegate to the static ones for LoganSquare.
 */
package com.twitter.model.json.onboarding.ocf.subtasks.input;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.JsonParser2;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonDefaultSubtaskInput$$JsonObjectMapper extends JsonMapper<JsonDefaultSubtaskInput> {
    public static JsonDefaultSubtaskInput _parse(JsonParser2 jsonParser) throws IOException {
        final JsonDefaultSubtaskInput instance = new JsonDefaultSubtaskInput();
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            // A non-object value is skipped whole and yields null.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String key = jsonParser.currentName();
            jsonParser.nextToken();
            parseField(instance, key, jsonParser);
            // An unknown key's object or array value is skipped here.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public static void _serialize(JsonDefaultSubtaskInput object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
        if (writeStartAndEndObject) {
            jsonGenerator.writeStartObject();
        }

        // A null link is still written, as "link": null.
        jsonGenerator.writeStringField("link", object.link);

        if (writeStartAndEndObject) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonDefaultSubtaskInput instance, String fieldName, JsonParser2 jsonParser) throws IOException {
        if ("link".equals(fieldName)) {
            // A JSON null, object or array leaves link null.
            instance.link = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public JsonDefaultSubtaskInput parse(JsonParser2 jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonDefaultSubtaskInput object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEndObject);
    }
}

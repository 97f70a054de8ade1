/*
 * Reads and writes a JsonIncomingFriendshipsResponse made of an "ids" array and a
 * "next_cursor_str" string. Each array element is converted to a TimedState by the type converter
 * that LoganSquare has registered for that class. _parse walks the object's fields through
 * parseField, which builds the list one element at a time. _serialize writes the list back through
 * the same converter and then writes the cursor. Because of this, a TimedState converter must be
 * registered with LoganSquare before either direction runs.
 */
package com.twitter.model.json.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.TimedState;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonIncomingFriendshipsResponse$$JsonObjectMapper extends JsonMapper<JsonIncomingFriendshipsResponse> {
    @Override
    public JsonIncomingFriendshipsResponse parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public static JsonIncomingFriendshipsResponse _parse(JsonParser jsonParser) throws IOException {
        JsonIncomingFriendshipsResponse jsonIncomingFriendshipsResponse = new JsonIncomingFriendshipsResponse();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(jsonIncomingFriendshipsResponse, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return jsonIncomingFriendshipsResponse;
    }

    public static void parseField(JsonIncomingFriendshipsResponse jsonIncomingFriendshipsResponse, String str, JsonParser jsonParser) throws IOException {
        if ("ids".equals(str)) {
            // Each element is handed to the converter with the parser on the element's first
            // token, and null results are left out. A non-array value such as JSON null sets ids
            // to null rather than to an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<TimedState> arrayList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    TimedState timedState = LoganSquare.typeConverterFor(TimedState.class).parse(jsonParser);
                    if (timedState != null) {
                        arrayList.add(timedState);
                    }
                }
                jsonIncomingFriendshipsResponse.ids = arrayList;
                return;
            }
            jsonIncomingFriendshipsResponse.ids = null;
        } else if ("next_cursor_str".equals(str)) {
            // getValueAsString turns a numeric value into its text, so 0 becomes "0", and turns
            // JSON null into null.
            jsonIncomingFriendshipsResponse.nextCursor = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(JsonIncomingFriendshipsResponse jsonIncomingFriendshipsResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(jsonIncomingFriendshipsResponse, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(JsonIncomingFriendshipsResponse jsonIncomingFriendshipsResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list omits the "ids" key, and null elements are skipped.
        List<TimedState> list = jsonIncomingFriendshipsResponse.ids;
        if (list != null) {
            jsonGenerator.writeFieldName("ids");
            jsonGenerator.writeStartArray();
            for (TimedState timedState : list) {
                if (timedState != null) {
                    // Passing false as the third argument makes the converter write only the
                    // value, so the "lslocalidsElement" name never appears inside the array.
                    LoganSquare.typeConverterFor(TimedState.class).serialize(timedState, "lslocalidsElement", false, jsonGenerator);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // next_cursor_str is always written, and it is written as JSON null when nextCursor is
        // null.
        jsonGenerator.writeStringField("next_cursor_str", jsonIncomingFriendshipsResponse.nextCursor);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

package com.twitter.model.json.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.TimedState;
import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonIncomingFriendshipsResponse$$JsonObjectMapper extends JsonMapper<JsonIncomingFriendshipsResponse> {
    @Override
    public JsonIncomingFriendshipsResponse parse(z5l jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    /**
     * Returns null for non-object input, like the other mappers. Otherwise it returns an instance
     * with null fields until keys are seen.
     */
    public static JsonIncomingFriendshipsResponse _parse(z5l jsonParser) throws IOException {
        JsonIncomingFriendshipsResponse jsonIncomingFriendshipsResponse = new JsonIncomingFriendshipsResponse();
        if (jsonParser.g() == null) {
            jsonParser.T();
        }
        if (jsonParser.g() != l8l.START_OBJECT) {
            jsonParser.U();
            return null;
        }
        while (jsonParser.T() != l8l.END_OBJECT) {
            String fieldName = jsonParser.f();
            jsonParser.T();
            parseField(jsonIncomingFriendshipsResponse, fieldName, jsonParser);
            jsonParser.U();
        }
        return jsonIncomingFriendshipsResponse;
    }

    public static void parseField(JsonIncomingFriendshipsResponse jsonIncomingFriendshipsResponse, String str, z5l jsonParser) throws IOException {
        if ("ids".equals(str)) {
            // A non-array value sets ids to null, which reaches MediaIdGroups unchanged.
            if (jsonParser.g() == l8l.START_ARRAY) {
                ArrayList<TimedState> arrayList = new ArrayList<>();
                while (jsonParser.T() != l8l.END_ARRAY) {
                    // Elements go through the TypeConverter registered with LoganSquare for
                    // TimedState, not a generated mapper. One must be registered for this line to
                    // work.
                    TimedState timedState = (TimedState) LoganSquare.typeConverterFor(TimedState.class).parse(jsonParser);
                    // Null results are dropped, so the list can be shorter than the JSON array.
                    if (timedState != null) {
                        arrayList.add(timedState);
                    }
                }
                jsonIncomingFriendshipsResponse.ids = arrayList;
                return;
            }
            jsonIncomingFriendshipsResponse.ids = null;
        } else if ("next_cursor_str".equals(str)) {
            jsonIncomingFriendshipsResponse.nextCursor = jsonParser.M(null);
        }
    }

    @Override
    public void serialize(JsonIncomingFriendshipsResponse jsonIncomingFriendshipsResponse, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(jsonIncomingFriendshipsResponse, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(JsonIncomingFriendshipsResponse jsonIncomingFriendshipsResponse, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c0();
        }
        // A null list omits "ids", and null elements are skipped.
        List<TimedState> list = jsonIncomingFriendshipsResponse.ids;
        if (list != null) {
            jsonGenerator.r("ids");
            jsonGenerator.b0();
            for (TimedState timedState : list) {
                if (timedState != null) {
                    // The false flag tells the converter not to write its field name, as elements
                    // inside an array carry none.
                    LoganSquare.typeConverterFor(TimedState.class).serialize(timedState, "lslocalidsElement", false, jsonGenerator);
                }
            }
            jsonGenerator.n();
        }
        jsonGenerator.g0("next_cursor_str", jsonIncomingFriendshipsResponse.nextCursor);
        if (writeStartAndEnd) {
            jsonGenerator.o();
        }
    }
}

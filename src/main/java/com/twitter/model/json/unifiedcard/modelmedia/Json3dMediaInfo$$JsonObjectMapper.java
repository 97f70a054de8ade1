/*
 * Reads and writes a Json3dMediaInfo as a JSON object whose only handled key is "assets", an array
 * of asset objects. parse and serialize delegate to the static _parse and _serialize. _parse walks
 * the object's fields and hands each one to parseField, which builds the asset list by calling
 * JsonAsset$$JsonObjectMapper._parse once per array element. _serialize mirrors this: it writes
 * each non-null asset through JsonAsset$$JsonObjectMapper._serialize, wrapped in that asset's own
 * braces.
 */
package com.twitter.model.json.unifiedcard.modelmedia;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class Json3dMediaInfo$$JsonObjectMapper extends JsonMapper<Json3dMediaInfo> {
    @Override
    public Json3dMediaInfo parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    public static Json3dMediaInfo _parse(JsonParser jsonParser) throws IOException {
        Json3dMediaInfo json3dMediaInfo = new Json3dMediaInfo();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace. A parser that already sits on a token, such as an array element, is used where it
        // stands.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, such as null or a number, is skipped whole and yields
        // null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name, steps onto its value and lets parseField consume it.
        // skipChildren then skips any object or array value that parseField left unread, such as
        // one under an unknown key, so the next nextToken lands on a field name or the closing
        // brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(json3dMediaInfo, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return json3dMediaInfo;
    }

    public static void parseField(Json3dMediaInfo json3dMediaInfo, String str, JsonParser jsonParser) throws IOException {
        if ("assets".equals(str)) {
            // An array value becomes a new list, and null results from non-object elements are
            // dropped, so [{...}, null] yields one asset. Any non-array value, including JSON
            // null, sets assets to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<JsonAsset> arrayList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    JsonAsset jsonAsset = JsonAsset$$JsonObjectMapper._parse(jsonParser);
                    if (jsonAsset != null) {
                        arrayList.add(jsonAsset);
                    }
                }
                json3dMediaInfo.assets = arrayList;
                return;
            }
            json3dMediaInfo.assets = null;
        }
    }

    @Override
    public void serialize(Json3dMediaInfo json3dMediaInfo, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(json3dMediaInfo, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(Json3dMediaInfo json3dMediaInfo, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing writeStartAndEnd as false lets a caller write these fields inside an object it
        // has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<JsonAsset> list = json3dMediaInfo.assets;
        // A null list writes no "assets" key at all, while an empty list writes "assets":[]. Null
        // elements are left out of the array.
        if (list != null) {
            jsonGenerator.writeFieldName("assets");
            jsonGenerator.writeStartArray();
            for (JsonAsset jsonAsset : list) {
                if (jsonAsset != null) {
                    JsonAsset$$JsonObjectMapper._serialize(jsonAsset, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

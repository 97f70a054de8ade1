package com.twitter.model.json.unifiedcard.modelmedia;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.l8l;
import unnamed.v3l;
import unnamed.z5l;

public final class JsonAsset$$JsonObjectMapper extends JsonMapper<JsonAsset> {
    @Override
    public JsonAsset parse(z5l jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    /**
     * Returns null when the value does not begin with START_OBJECT. The Json3dMediaInfo mapper
     * relies on this to drop such array elements.
     */
    public static JsonAsset _parse(z5l jsonParser) throws IOException {
        JsonAsset jsonAsset = new JsonAsset();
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
            parseField(jsonAsset, fieldName, jsonParser);
            jsonParser.U();
        }
        return jsonAsset;
    }

    /**
     * Keys match exactly and case-sensitively. A repeated key overwrites the earlier value, and
     * unknown keys are ignored.
     */
    public static void parseField(JsonAsset jsonAsset, String str, z5l jsonParser) throws IOException {
        if ("content_type".equals(str)) {
            jsonAsset.contentType = jsonParser.M(null);
        } else if ("url".equals(str)) {
            jsonAsset.url = jsonParser.M(null);
        }
    }

    @Override
    public void serialize(JsonAsset jsonAsset, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(jsonAsset, jsonGenerator, writeStartAndEnd);
    }

    public static void _serialize(JsonAsset jsonAsset, v3l jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c0();
        }
        jsonGenerator.g0("content_type", jsonAsset.contentType);
        jsonGenerator.g0("url", jsonAsset.url);
        if (writeStartAndEnd) {
            jsonGenerator.o();
        }
    }
}

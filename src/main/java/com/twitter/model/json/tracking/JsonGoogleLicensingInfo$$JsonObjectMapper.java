/*
 * Converts JsonGoogleLicensingInfo to and from a JSON object with the string keys response_code,
 * signature and signed_data. _parse advances to the opening brace, then feeds each key and value
 * to parseField, which fills the matching field. _serialize writes the three fields in that key
 * order. The attribution request mapper calls both static methods directly to nest this object.
 */
package com.twitter.model.json.tracking;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonGoogleLicensingInfo$$JsonObjectMapper
    extends JsonMapper<JsonGoogleLicensingInfo>
{
    public static JsonGoogleLicensingInfo _parse(JsonParser jsonParser) throws IOException {
        JsonGoogleLicensingInfo object = new JsonGoogleLicensingInfo();
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            // For an array, this skips past its closing bracket before returning null, so the
            // enclosing mapper's loop continues at the next key.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String str = jsonParser.currentName();
            jsonParser.nextToken();
            parseField(object, str, jsonParser);
            // parseField ignores keys other than the three known ones, and any object or array
            // they hold is skipped here.
            jsonParser.skipChildren();
        }
        return object;
    }

    public static void _serialize(JsonGoogleLicensingInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields come out as JSON null, so a round trip keeps all three keys.
        jsonGenerator.writeStringField("response_code", object.responseCode);
        jsonGenerator.writeStringField("signature", object.signature);
        jsonGenerator.writeStringField("signed_data", object.signedData);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    public static void parseField(JsonGoogleLicensingInfo object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("response_code".equals(fieldName)) {
            object.responseCode = jsonParser.getValueAsString(null); return;
        }
        if ("signature".equals(fieldName)) {
            object.signature = jsonParser.getValueAsString(null); return;
        }
        if ("signed_data".equals(fieldName)) {
            object.signedData = jsonParser.getValueAsString(null); return;
        }
    }

    @Override
    public JsonGoogleLicensingInfo parse(JsonParser jsonParser) throws IOException {
        return _parse(jsonParser);
    }

    @Override
    public void serialize(JsonGoogleLicensingInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        _serialize(object, jsonGenerator, writeStartAndEnd);
    }
}

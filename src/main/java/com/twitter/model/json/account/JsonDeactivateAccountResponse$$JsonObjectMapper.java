/*
 * Converts between JSON and JsonDeactivateAccountResponse, which holds a single status string,
 * with Jackson's streaming parser and generator. _parse iterates over the object's fields and lets
 * parseField read the current value. _serialize writes status back, and the parse and serialize
 * overrides only forward to these statics.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonDeactivateAccountResponse$$JsonObjectMapper extends JsonMapper<JsonDeactivateAccountResponse> {
  public static JsonDeactivateAccountResponse _parse(JsonParser jsonreader2) throws IOException {
    JsonDeactivateAccountResponse instance = new JsonDeactivateAccountResponse();
    if (jsonreader2.getCurrentToken() == null) {
      jsonreader2.nextToken();
    }
    // When the input is not an object the result is null, not an empty response, so callers must
    // handle a null return.
    if (jsonreader2.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonreader2.skipChildren();
      return null;
    }
    while (jsonreader2.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonreader2.getCurrentName();
      jsonreader2.nextToken();
      parseField(instance, fieldName, jsonreader2);
      jsonreader2.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonDeactivateAccountResponse object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.writeStartObject();
    }
    // The status key is written even when the value is null.
    jsongenerator.writeStringField("status", object.status);
    if (writeStartAndEnd) {
      jsongenerator.writeEndObject();
    }
  }

  public static void parseField(JsonDeactivateAccountResponse instance, String fieldName, JsonParser jsonreader2) throws IOException {
    if ("status".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null, or when the value is an object or an
      // array.
      instance.status = jsonreader2.getValueAsString(null);
    }
  }

  @Override
  public JsonDeactivateAccountResponse parse(JsonParser jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonDeactivateAccountResponse object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}

/*
 * Maps JsonContextMap to and from a JSON object with string keys "key" and "value". _parse walks
 * the fields and passes each one to parseField, and _serialize writes both strings back.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonContextMap$$JsonObjectMapper extends JsonMapper<JsonContextMap> {

  public static JsonContextMap _parse(JsonParser jsonParser) throws IOException {
    JsonContextMap instance = new JsonContextMap();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object yields null and leaves the parser past that value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values under unknown keys so the loop stays on field boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(JsonContextMap instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("key".equals(fieldName)) {
      // A JSON null or a missing key leaves null. A number is kept as its text.
      instance.key = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      instance.value = jsonParser.getValueAsString(null);
    }
  }

  public static void _serialize(JsonContextMap object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both keys are always written, even when their values are null.
    jsonGenerator.writeStringField("key", object.key);
    jsonGenerator.writeStringField("value", object.value);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public JsonContextMap parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonContextMap object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}

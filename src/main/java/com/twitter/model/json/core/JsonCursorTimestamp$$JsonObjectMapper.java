/*
 * Maps JsonCursorTimestamp to and from a JSON object with one long "cursor" field. _parse walks
 * the fields and calls parseField, which keeps only "cursor". _serialize always writes it.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonCursorTimestamp$$JsonObjectMapper extends JsonMapper<JsonCursorTimestamp> {

  public static JsonCursorTimestamp _parse(JsonParser jsonParser) throws IOException {
    JsonCursorTimestamp instance = new JsonCursorTimestamp();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at the object's closing brace and reads one name and value per pass.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Other keys with object or array values are skipped whole.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(JsonCursorTimestamp instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cursor".equals(fieldName)) {
      // Read as a long, so values past the int range are kept. An absent cursor stays 0.
      instance.cursor = jsonParser.getLongValue();
    }
  }

  public static void _serialize(JsonCursorTimestamp object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when never parsed, giving "cursor": 0.
    jsonGenerator.writeNumberField("cursor", object.cursor);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public JsonCursorTimestamp parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonCursorTimestamp object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}

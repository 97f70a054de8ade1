/*
 * Maps JsonExclusiveTweetControlOptions, which has no JSON fields. _parse still checks that the
 * value is an object and walks its fields so that the parser ends past it. _serialize writes
 * either an empty object or nothing.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonExclusiveTweetControlOptions$$JsonObjectMapper extends JsonMapper<JsonExclusiveTweetControlOptions> {

  public static JsonExclusiveTweetControlOptions _parse(JsonParser jsonParser) throws IOException {
    JsonExclusiveTweetControlOptions instance = new JsonExclusiveTweetControlOptions();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each field is visited only to move the parser forward, because parseField stores nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // The value of every key is skipped, including nested objects and arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Accepts any field name and ignores it, so no input key changes the instance.
   */
  public static void parseField(JsonExclusiveTweetControlOptions instance, String fieldName, JsonParser jsonParser) throws IOException {  }

  public static void _serialize(JsonExclusiveTweetControlOptions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true the output is {}; with false nothing is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public JsonExclusiveTweetControlOptions parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonExclusiveTweetControlOptions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}

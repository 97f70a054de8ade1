/*
 * Reads and writes JsonClearCacheInstruction, an object with no bound fields. _parse still
 * requires an object and walks its keys so the parser ends on the closing brace, but parseField
 * stores nothing; _serialize writes at most an empty object.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonClearCacheInstruction$$JsonObjectMapper extends JsonMapper<JsonClearCacheInstruction> {
  public static JsonClearCacheInstruction _parse(JsonParser parser) throws IOException {
    JsonClearCacheInstruction instance = new JsonClearCacheInstruction();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // A non-object value is skipped and yields null, while {} or any other object yields a new
    // instance.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Because parseField reads nothing, this skip is what moves past each nested value;
      // {"a":{"b":1}} is consumed fully and gives an empty instance.
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonClearCacheInstruction object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    // With writeStartAndEnd false nothing is written at all.
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  public static void parseField(JsonClearCacheInstruction instance, String fieldName, JsonParser parser) throws IOException {
  }

  @Override
  public JsonClearCacheInstruction parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonClearCacheInstruction object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}

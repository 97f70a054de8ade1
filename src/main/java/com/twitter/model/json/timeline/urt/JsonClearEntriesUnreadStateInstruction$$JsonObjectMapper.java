/*
 * Reads and writes JsonClearEntriesUnreadStateInstruction, whose JSON carries no fields the code
 * keeps. parse and serialize delegate to _parse and _serialize; _parse checks for an object and
 * steps through every key only to consume it, since parseField has an empty body.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonClearEntriesUnreadStateInstruction$$JsonObjectMapper extends JsonMapper<JsonClearEntriesUnreadStateInstruction> {
  public static JsonClearEntriesUnreadStateInstruction _parse(JsonParser parser) throws IOException {
    JsonClearEntriesUnreadStateInstruction instance = new JsonClearEntriesUnreadStateInstruction();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Input such as null, 5 or an array is skipped and returns null; any object, even {"x":1},
    // returns a new instance.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Skipping here consumes nested arrays or objects under unread keys, keeping the loop on
      // field names until the closing brace.
      parser.skipChildren();
    }
    return instance;
  }

  /**
   * Output is {} when writeStartAndEnd is true and nothing otherwise.
   */
  public static void _serialize(JsonClearEntriesUnreadStateInstruction object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  public static void parseField(JsonClearEntriesUnreadStateInstruction instance, String fieldName, JsonParser parser) throws IOException {
  }

  @Override
  public JsonClearEntriesUnreadStateInstruction parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonClearEntriesUnreadStateInstruction object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}

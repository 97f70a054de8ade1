/*
 * Reads and writes JsonBroadcastId as a JSON object with the single key "id", mapped to the
 * broadcastId field. parse and serialize delegate to the static _parse and _serialize, and _parse
 * hands each field to parseField.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonBroadcastId$$JsonObjectMapper extends JsonMapper<JsonBroadcastId> {
  public static JsonBroadcastId _parse(JsonParser parser) throws IOException {
    JsonBroadcastId instance = new JsonBroadcastId();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // For input that is not an object, such as "abc" or [1], skipChildren passes over the value
    // and null is returned.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Consumes any nested value left under an ignored key, so {"id":"x","meta":{"a":1}} still
      // ends with broadcastId set to "x".
      parser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonBroadcastId object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    // A null broadcastId is written as "id": null rather than omitted.
    generator.writeStringField("id", object.broadcastId);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }

  public static void parseField(JsonBroadcastId instance, String fieldName, JsonParser parser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.broadcastId = parser.getValueAsString(null);
    }
  }

  @Override
  public JsonBroadcastId parse(JsonParser jp) throws IOException {
    return _parse(jp);
  }

  @Override
  public void serialize(JsonBroadcastId object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, generator, writeStartAndEnd);
  }
}

/*
 * Reads and writes JsonContact as a flat JSON object with a numeric id and item. _parse steps
 * through the fields and passes each to parseField, and _serialize always writes both numbers; the
 * overrides delegate to this static pair.
 */
package com.twitter.model.json.contacts;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonContact$$JsonObjectMapper extends JsonMapper<JsonContact> {

  public static JsonContact _parse(JsonParser jsonparser) throws IOException {
    JsonContact instance = new JsonContact();
    if (jsonparser.currentToken() == null) {
      jsonparser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped and gives null.
    if (jsonparser.currentToken() != JsonToken.START_OBJECT) {
      jsonparser.skipChildren();
      return null;
    }
    while (jsonparser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonparser.currentName();
      jsonparser.nextToken();
      parseField(instance, fieldName, jsonparser);
      // Moves past a nested object or array that parseField left unread; for a number this does
      // nothing.
      jsonparser.skipChildren();
    }
    return instance;
  }

  public static void _serialize(JsonContact object, JsonGenerator jsongen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongen.writeStartObject();
    }

    jsongen.writeNumberField("id", object.id);
    jsongen.writeNumberField("item", object.item);

    if (writeStartAndEnd) {
      jsongen.writeEndObject();
    }
  }

  public static void parseField(JsonContact instance, String fieldName, JsonParser jsonparser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong returns 0 for JSON null or non-numeric text, the same as a missing key, so
      // absence and zero look alike.
      instance.id = jsonparser.getValueAsLong();
    } else if ("item".equals(fieldName)) {
      instance.item = jsonparser.getValueAsInt();
    }
  }

  @Override
  public JsonContact parse(JsonParser jsonparser) throws IOException {
    return _parse(jsonparser);
  }

  @Override
  public void serialize(JsonContact object, JsonGenerator jsongen, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongen, writeStartAndEnd);
  }
}

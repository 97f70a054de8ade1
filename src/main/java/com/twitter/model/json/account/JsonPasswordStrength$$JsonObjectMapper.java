/*
 * Reads and writes the pass flag and message text of JsonPasswordStrength through Jackson's
 * streaming API. _parse runs parseField on each field with the parser on its value, and skips
 * whatever parseField does not consume. _serialize writes message and then pass, and the overrides
 * delegate to these static methods.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonPasswordStrength$$JsonObjectMapper extends JsonMapper<JsonPasswordStrength> {
  public static JsonPasswordStrength _parse(JsonParser jsonreader2) throws IOException {
    JsonPasswordStrength instance = new JsonPasswordStrength();
    // Advancing only when there is no current token lets this work both on a fresh parser and on
    // one already positioned at the object's start.
    if (jsonreader2.getCurrentToken() == null) {
      jsonreader2.nextToken();
    }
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

  public static void _serialize(JsonPasswordStrength object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.writeStartObject();
    }
    jsongenerator.writeStringField("message", object.message);
    jsongenerator.writeBooleanField("pass", object.pass);
    if (writeStartAndEnd) {
      jsongenerator.writeEndObject();
    }
  }

  public static void parseField(JsonPasswordStrength instance, String fieldName, JsonParser jsonreader2) throws IOException {
    if ("message".equals(fieldName)) {
      instance.message = jsonreader2.getValueAsString(null);
    } else if ("pass".equals(fieldName)) {
      // A missing pass leaves the field at false, and a JSON null also reads as false, so after
      // parsing these look the same as an explicit false.
      instance.pass = jsonreader2.getValueAsBoolean();
    }
  }

  @Override
  public JsonPasswordStrength parse(JsonParser jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonPasswordStrength object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}

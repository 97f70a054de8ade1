/*
 * Reads and writes the msg, taken and valid fields of JsonAvailability with Jackson's streaming
 * parser and generator. _parse calls parseField for every field name with the parser on that
 * field's value, and parseField ignores names it does not know. _serialize writes all three
 * fields, and the overrides forward to these static methods.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

public final class JsonAvailability$$JsonObjectMapper extends JsonMapper<JsonAvailability> {
  public static JsonAvailability _parse(JsonParser jsonreader2) throws IOException {
    JsonAvailability instance = new JsonAvailability();
    if (jsonreader2.getCurrentToken() == null) {
      jsonreader2.nextToken();
    }
    if (jsonreader2.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input returns null. skipChildren consumes an array's contents and leaves the
      // parser on its closing bracket, and does nothing for a scalar.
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

  public static void _serialize(JsonAvailability object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsongenerator.writeStartObject();
    }
    jsongenerator.writeStringField("msg", object.msg);
    jsongenerator.writeBooleanField("taken", object.taken);
    jsongenerator.writeBooleanField("valid", object.valid);
    if (writeStartAndEnd) {
      jsongenerator.writeEndObject();
    }
  }

  public static void parseField(JsonAvailability instance, String fieldName, JsonParser jsonreader2) throws IOException {
    if ("msg".equals(fieldName)) {
      instance.msg = jsonreader2.getValueAsString(null);
    } else if ("taken".equals(fieldName)) {
      // getValueAsBoolean coerces rather than failing: the string "true" or a nonzero number gives
      // true, and null or other text gives false.
      instance.taken = jsonreader2.getValueAsBoolean();
    } else if ("valid".equals(fieldName)) {
      instance.valid = jsonreader2.getValueAsBoolean();
    }
  }

  @Override
  public JsonAvailability parse(JsonParser jsonreader2) throws IOException {
    return _parse(jsonreader2);
  }

  @Override
  public void serialize(JsonAvailability object, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsongenerator, writeStartAndEnd);
  }
}

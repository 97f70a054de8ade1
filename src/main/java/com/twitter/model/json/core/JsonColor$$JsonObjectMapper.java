/*
 * Maps JsonColor to and from a flat JSON object with four integer keys. _parse loops over the
 * fields, and parseField stores each known channel. _serialize always writes all four channels.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

public final class JsonColor$$JsonObjectMapper extends JsonMapper<JsonColor> {

  public static JsonColor _parse(JsonParser jsonParser) throws IOException {
    JsonColor instance = new JsonColor();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, then moves to its value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Values of unknown keys that are objects or arrays are skipped whole.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public static void parseField(JsonColor instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("blue".equals(fieldName)) {
      // getIntValue accepts only a numeric token; any other value makes Jackson throw.
      instance.blue = jsonParser.getIntValue();
    } else if ("green".equals(fieldName)) {
      instance.green = jsonParser.getIntValue();
    } else if ("opacity".equals(fieldName)) {
      instance.opacity = jsonParser.getIntValue();
    } else if ("red".equals(fieldName)) {
      instance.red = jsonParser.getIntValue();
    }
  }

  public static void _serialize(JsonColor object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every channel is written, even ones never set, so a missing input key comes back out as 0.
    jsonGenerator.writeNumberField("blue", object.blue);
    jsonGenerator.writeNumberField("green", object.green);
    jsonGenerator.writeNumberField("opacity", object.opacity);
    jsonGenerator.writeNumberField("red", object.red);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public JsonColor parse(JsonParser jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonColor object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}

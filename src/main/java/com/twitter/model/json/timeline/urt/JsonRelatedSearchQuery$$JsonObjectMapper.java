package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.JsonGenerator;
import unnamed.JsonReader2;
import unnamed.JsonToken;

/**
 * Reads and writes JsonRelatedSearchQuery, whose single field is text.
 */
public final class JsonRelatedSearchQuery$$JsonObjectMapper extends JsonMapper<JsonRelatedSearchQuery> {
  public static JsonRelatedSearchQuery _parse(JsonReader2 jsonParser) throws IOException {
    JsonRelatedSearchQuery instance = new JsonRelatedSearchQuery();
    if (jsonParser.g() == null) {
      jsonParser.T();
    }
    // A value that is not START_OBJECT yields null, not an instance with null text.
    if (jsonParser.g() != JsonToken.START_OBJECT) {
      jsonParser.U();
      return null;
    }
    // Names other than text are ignored, and U() runs after each field.
    while (jsonParser.T() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.f();
      jsonParser.T();
      parseField(instance, fieldName, jsonParser);
      jsonParser.U();
    }
    return instance;
  }

  public static void _serialize(JsonRelatedSearchQuery object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c0();
    }

    // text is passed on with no null check, unlike the object fields in sibling mappers.
    jsonGenerator.g0("text", object.text);

    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
  }

  public static void parseField(JsonRelatedSearchQuery instance, String fieldName, JsonReader2 jsonParser) throws IOException {
    if ("text".equals(fieldName)) {
      instance.text = jsonParser.M(null);
    }
  }

  @Override
  public JsonRelatedSearchQuery parse(JsonReader2 jsonParser) throws IOException {
    return _parse(jsonParser);
  }

  @Override
  public void serialize(JsonRelatedSearchQuery object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    _serialize(object, jsonGenerator, writeStartAndEnd);
  }
}
